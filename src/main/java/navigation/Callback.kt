package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Closes a screen of the nav graph [fragment] stands in (the payment web view's back and done). */
class Callback(private val fragment: Fragment) {
    fun close() {
        fragment.findNavController().popBackStack()
    }
}
