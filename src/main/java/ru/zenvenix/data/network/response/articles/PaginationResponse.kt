package ru.zenvenix.data.network.response.articles

import androidx.annotation.Keep
import md.b_2

/**
 * page and total are nullable Long values, so callers must check them before any arithmetic.
 */
@Keep
data class PaginationResponse(
        @b_2("page")
        val page: Long?,
        @b_2("total")
        val total: Long?
)
