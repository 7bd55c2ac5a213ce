/*
 * Data record whose fields all default to null, readable by kotlinx.serialization and by Gson.
 * Gson maps itemProperty to the JSON key "property", while kotlinx.serialization uses the property
 * name itself.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    @com.google.gson.annotations.SerializedName("type")
    val type: String? = null,
    @com.google.gson.annotations.SerializedName("load")
    val load: String? = null,
    @com.google.gson.annotations.SerializedName("loadLite")
    val loadLite: String? = null,
    @com.google.gson.annotations.SerializedName("data")
    val data: ELKDataResponse? = null,
    @com.google.gson.annotations.SerializedName("property")
    val itemProperty: ItemProperty? = null
)
