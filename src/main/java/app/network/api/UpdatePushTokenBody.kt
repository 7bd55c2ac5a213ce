package app.network.api

import md.b_2

/**
 * Both fields are private, so no other Kotlin code can read them after construction.
 */
data class UpdatePushTokenBody(
    @b_2("deviceType")
    private val deviceType: String,
    @b_2("pushToken")
    private val pushToken: String,
)
