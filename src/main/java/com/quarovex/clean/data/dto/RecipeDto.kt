/*
 * Describes one recipe read by Gson: its name, active ingredient, whether it was used and an
 * expiration timestamp stored as a Long.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import json.JsonListElement

/**
 * Tagged with the list name "recipes".
 */
@JsonListElement(name = "recipes")
class RecipeDto(
    @SerializedName("expiration_date")
    val expirationDate: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("active_ingredient")
    val activeIngredient: String,
    @SerializedName("is_used")
    val isUsed: Boolean
)
