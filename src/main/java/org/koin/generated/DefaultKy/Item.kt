package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still deserializes.
 */
@Serializable
data class Item(
    @md.b_2("type")
    val type: String? = null,
    @md.b_2("load")
    val load: String? = null,
    @md.b_2("loadLite")
    val loadLite: String? = null,
    @md.b_2("data")
    val data: ELKDataResponse? = null,
    @md.b_2("property")
    val itemProperty: ItemProperty? = null
)
