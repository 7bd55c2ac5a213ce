package ao

import android.os.Bundle
import androidx.navigation.NavArgs

/** The new-card screen's arguments: the client's phone, where the sign-in started and the outside sign-in services. */
data class NewCardFragmentArgs(
    val phone: String,
    val source: String?,
    val services: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewCardFragmentArgs(
            bundle.getString("phone").orEmpty(),
            bundle.getString("source"),
            bundle.getString("services"),
        )
    }
}
