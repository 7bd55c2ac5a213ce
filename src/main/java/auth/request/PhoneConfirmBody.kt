package auth.request

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/v1/auth/phone/confirm: the phone that was sent the SMS and the code typed in.
 */
data class PhoneConfirmBody(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String,
)
