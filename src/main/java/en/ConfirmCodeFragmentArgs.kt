package en

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The code screen's arguments, as the sign-in screen hands them on (AuthFragmentDirections.toConfirm):
 * the phone as typed, the masked phone the code went to, and the seconds until a new code.
 */
data class ConfirmCodeFragmentArgs(
    val phone: String,
    val phoneNumber: String,
    val nextTry: Long,
    val sourceScreen: String?
) : NavArgs {

    /** The phone the code is confirmed for. */
    val rawPhone: String get() = phone

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmCodeFragmentArgs(
            bundle.getString("phone") ?: "",
            bundle.getString("maskedPhone") ?: "",
            bundle.getInt("reSendTime").toLong(),
            bundle.getString("sourceScreen")
        )
    }
}
