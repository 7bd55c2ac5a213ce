package ru.zenvenix.data.network.response.search.suggestion

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.root_category.Category

/**
 * Keep holds this class through shrinking; either list may be null.
 */
@Keep
data class SuggestionResponse(
    @b_2("suggestions") val suggestions: List<String>?,
    @b_2("categories") val categories: List<Category>?
)
