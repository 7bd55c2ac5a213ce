package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes

/** Creates the enum serializer for [SIDErrorTypes] from the enum's qualified name and its values. */
object SidErrorTypesProvider : () -> Any {
    /**
     * Each call builds a new result, and values() returns a fresh array.
     */
    override fun invoke(): Any = kotlinx.serialization.serializer<SIDErrorTypes>()
}
