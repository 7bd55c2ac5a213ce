/*
 * Wraps one required hash string, which Gson writes under the key hash.
 */
package checkout.delivery

import com.google.gson.annotations.SerializedName

data class IsActualBody(
    @SerializedName("hash") val hash: String,
)
