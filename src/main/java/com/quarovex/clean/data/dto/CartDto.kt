/*
 * Gson-mapped cart with a required id and nullable promo code, banner URL, bonuses, alert message,
 * product items, recipes and recipe error text.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

class CartDto(
        @SerializedName("id") val id: String,
        @SerializedName("promocode") val promocode: String?,
        @SerializedName("banner_url") val bannerUrl: String?,
        @SerializedName("bonuses") val bonuses: Double?,
        @SerializedName("alert_msg") val alertMsg: String?,
        @SerializedName("items") val items: List<ProductDto>?,
        @SerializedName("recipes") val recipes: List<RecipeDto>?,
        @SerializedName("recipes_error") val recipesError: String?
)
