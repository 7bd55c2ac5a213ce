/*
 * Initializes the Yandex MapKit SDK through AndroidX App Startup. It sets the API key before
 * initialization and returns the MapKit instance, with no other initializers as dependencies.
 */
package com.quarovex

import android.content.Context
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import androidx.startup.Initializer

class MapKitInitializer : Initializer<MapKit> {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): MapKit {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(context)
        return MapKitFactory.getInstance()
    }
}
