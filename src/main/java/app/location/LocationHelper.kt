package app.location

import android.content.Context

/**
 * Location helper of the store selection map (StoreSelectionMapFragment makes one in onAttach); the map calls none of
 * its members: location updates go through the fragment's FusedLocationProviderClient.
 */
class LocationHelper(val context: Context)
