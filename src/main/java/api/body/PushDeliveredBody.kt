/*
 * Gson serializes this body as JSON with the push id under "push_id".
 */
package api.body

import com.google.gson.annotations.SerializedName

data class PushDeliveredBody(
    @field:SerializedName("push_id")
    private val pushId: String
)
