package notificationshost

import android.os.Bundle
import androidx.navigation.NavArgs

/** The notifications host's argument: the tab it opens on ("advert" the offers, else the notices). */
data class ViewBindingFactory(val type: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewBindingFactory = ViewBindingFactory(bundle.getString("type"))
    }
}
