package api.body

import md.JsonFieldName

/**
 * The push identifier is sent under the JSON key "push_id".
 */
data class PushDeliveredBody(
    @field:JsonFieldName("push_id")
    private val pushId: String
)
