/*
 * Wraps the root category list, and categories may be null.
 */
package ru.zenvenix.data.network.response.root_category

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RootCategoriesResponse(
    @field:SerializedName("categories") val categories: List<Category>?
)
