package profileedit

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quarovex.clean.domain.models.ActionRegisterStatus

/**
 * The profile form's arguments (written by hand; the build runs no Safe Args). No token: the
 * signed-in client edits the profile. A token: registration after the phone's code, [status]
 * telling which; [externalId] names the outside service's client.
 */
data class ProfileEditFragmentArgs(
    val authToken: String? = null,
    val status: ActionRegisterStatus? = null,
    val phone: String? = null,
    val externalId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs = ProfileEditFragmentArgs(
            bundle.getString("authToken"),
            @Suppress("DEPRECATION") (bundle.getSerializable("status") as ActionRegisterStatus?),
            bundle.getString("phone"),
            bundle.getString("externalId")
        )
    }
}
