package auth

import android.os.Bundle
import androidx.navigation.NavArgs

/** The sign-in screen's arguments: the phone to fill in, when the caller knows it. */
data class AuthArgs(val phone: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("phone", phone) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthArgs = AuthArgs(bundle.getString("phone"))
    }
}
