package app.core2

import md.b_2

/**
 * Both fields are non-null. Each carries its key string in b_2.
 */
public data class DebugEnvironment(
    @b_2("url")
    val url: String,
    @b_2("title")
    val title: String
)
