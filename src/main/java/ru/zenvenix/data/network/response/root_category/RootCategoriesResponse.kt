package ru.zenvenix.data.network.response.root_category

import androidx.annotation.Keep

import md.b_2

/**
 * categories is null, not empty, when the key is absent.
 */
@Keep
data class RootCategoriesResponse(
    @field:b_2("categories") val categories: List<Category>?
)
