/*
 * Holds one category node from the server. Its parent is linked by parentId, and its children are
 * a list of strings, not nested Category objects. Every field is nullable.
 */
package ru.zenvenix.data.network.response.root_category

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @field:SerializedName("children") val children: List<String>?,
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("parentId") val parentId: String?,
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("icon") val icon: String?
)
