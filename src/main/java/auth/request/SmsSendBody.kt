package auth.request

import com.google.gson.annotations.SerializedName

/**
 * Body of mobile/v2/auth/phone/send_confirmation: the phone that is sent the SMS code.
 */
data class SmsSendBody(
    @SerializedName("phone") val phone: String,
)
