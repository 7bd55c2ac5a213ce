/*
 * Applied to a Json builder, it turns on writing of default values, ignores unknown keys on input
 * and enables lenient parsing.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.json.JsonBuilder

public object ViewFlagsConfigurer : Function1<JsonBuilder, Unit> {
    public override fun invoke(cloneInstance: JsonBuilder) {
        cloneInstance.encodeDefaults = true
        cloneInstance.ignoreUnknownKeys = true
        cloneInstance.isLenient = true
    }
}
