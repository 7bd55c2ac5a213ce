package auth.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the Tinkoff and Yandex logins: the code the provider handed back.
 */
data class ThirdPartyAuthBody(
    @SerializedName("code") val code: String,
)
