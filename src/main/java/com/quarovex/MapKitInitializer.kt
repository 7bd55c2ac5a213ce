package com.quarovex

import android.content.Context
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import z3.a_2

class MapKitInitializer : a_2<MapKit> {

    override fun a(): List<Class<out a_2<*>>> = emptyList()

    override fun b(context: Context): MapKit {
        // The API key has to be set before initialize. The shared MapKit instance is returned.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
        MapKitFactory.initialize(context)
        return MapKitFactory.getInstance()
    }
}
