/*
 * Holds one product as read from JSON by Gson, with each property bound to its wire key by
 * @SerializedName. Renaming a Kotlin property therefore leaves parsing unchanged, while editing a
 * key string changes which JSON field fills it. Prices and bonus accrual are Double, and counts
 * and limits are Int. Nested stickers, features, instructions, availability and expiring entries
 * map to their own DTO types. Many fields are nullable strings or lists.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

import json.JsonListElement

/**
 * Brand and country are filled from either the long key or the alternate short key, for example
 * "brand_name" or "brand". isFavorite, quantity, availability, sort and promoBlock are var, so
 * callers can update them on the parsed object; every other property is fixed once constructed.
 */
@JsonListElement(name = "list")
data class ProductDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String?,
    @SerializedName("brand_name", alternate = ["brand"]) val brand: String?,
    @SerializedName("country_name", alternate = ["country"]) val country: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_urls") val imageUrls: List<String>?,
    @SerializedName("price") val price: Double,
    @SerializedName("price_crossed") val priceCrossed: Double?,
    @SerializedName("bonuses_accrual") val bonusesAccrual: Double?,
    @SerializedName("is_available") val isAvailable: Boolean,
    @SerializedName("is_one_click_available") val isOneClickAvailable: Boolean,
    @SerializedName("limit_value") val limitValue: Int?,
    @SerializedName("stores_count_reserve") val storesCountReserve: Int,
    @SerializedName("stores_count_online") val storesCountOnline: Int,
    @SerializedName("is_favorite") var isFavorite: Boolean,
    @SerializedName("is_important") val isImportant: Boolean,
    @SerializedName("stickers") val stickers: List<ItemStickerDto>?,
    @SerializedName("features") val features: List<ItemFeatureDto>?,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("is_delivery") val isDelivery: Boolean,
    @SerializedName("substance_form") val substanceForm: String?,
    @SerializedName("is_recipe") val isRecipe: Boolean?,
    @SerializedName("min_age") val minAge: Int?,
    @SerializedName("use_method") val useMethod: String?,
    @SerializedName("pack_quantity") val packQuantity: String?,
    @SerializedName("shelf_life") val shelfLife: String?,
    @SerializedName("instruction") val instruction: String?,
    @SerializedName("barcodes") val barcodes: List<String>?,
    @SerializedName("actmatters") val actmatters: String?,
    @SerializedName("instruction_list") val instructionList: List<ItemInstructionDto>?,
    @SerializedName("availability") var availability: List<ProductAvailabilityDto>?,
    @SerializedName("sort") var sort: Int?,
    @SerializedName("expiring") val expiring: List<ItemExpiringDto>?,
    @SerializedName("itemURL") val productUrl: String? = null,
    @SerializedName("promo_block") var promoBlock: String? = null,
    @SerializedName("in_favorite_store") val inFavoriteStore: Boolean?
)
