package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a screen's fragment into its activity's container, in place of whatever is there. */
object FragmentReplacer {

    fun replace(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }
}
