/*
 * Holds one suggested address text, which Gson reads from the value key.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import json.JsonListElement

@JsonListElement(name = "list")
data class AddressSuggest(
    @SerializedName("value") val value: String
)
