package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a screen's fragment into its activity's container. */
object FragmentUtils {

    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        fragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /** As addFragment, on the back stack. */
    fun addFragmentToStack(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        fragmentManager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit()
    }
}
