package ru.zenvenix.data.network.response.root_category

import androidx.annotation.Keep

import md.b_2

/**
 * Every field is nullable, so an entry with missing keys still parses.
 */
@Keep
data class Category(
    @field:b_2("children") val children: List<String>?,
    @field:b_2("id") val id: String?,
    @field:b_2("name") val name: String?,
    @field:b_2("parentId") val parentId: String?,
    @field:b_2("url") val url: String?,
    @field:b_2("icon") val icon: String?
)
