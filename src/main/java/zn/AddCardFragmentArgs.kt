package zn

import android.os.Bundle
import androidx.navigation.NavArgs

/** The add-card screen's arguments: the client, where the sign-in started and the outside sign-in services. */
data class AddCardFragmentArgs(
    val clientId: Long,
    val authorizeArgs: String?,
    val externalAuthServices: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddCardFragmentArgs(
            bundle.getLong("clientId"),
            bundle.getString("authorizeArgs"),
            bundle.getString("externalAuthServices"),
        )
    }
}
