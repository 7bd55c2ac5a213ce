package location

import android.location.Location

/**
 * What LocationProvider.fetchLocation answers: the best last known fix, or the error that kept it
 * from one (one of the two is null).
 */
data class ActivityHelper(val location: Location?, val error: Throwable?)
