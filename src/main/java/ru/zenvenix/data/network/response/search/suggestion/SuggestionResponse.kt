/*
 * Gson-parsed search suggestion reply: suggested query strings and matching categories.
 */
package ru.zenvenix.data.network.response.search.suggestion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.root_category.Category

/**
 * Either list is null when its key is absent from the JSON.
 */
@Keep
data class SuggestionResponse(
    @SerializedName("suggestions") val suggestions: List<String>?,
    @SerializedName("categories") val categories: List<Category>?
)
