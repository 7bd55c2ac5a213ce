/*
 * Holds a shared Gson and a Json printer configured by ViewFlagsConfigurer, both built on first
 * access.
 */
package org.koin.generated.DefaultKy

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.serialization.json.Json

object ElkPrinterHolder {
    val printer: Json
    val gson: Gson = GsonBuilder().create()

    init {
        // Initialization fails unless the default indent is four spaces.
        if (Json.Default.configuration.prettyPrintIndent != "    ") {
            error("Indent should not be specified when default printing mode is used")
        }

        printer = Json { ViewFlagsConfigurer.invoke(this) }
    }
}
