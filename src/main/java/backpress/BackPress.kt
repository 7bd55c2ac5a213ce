package backpress

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The system back button leaves this screen through its navigation, for the view's lifetime. */
fun Fragment.handleOnBackButtonPress() {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        findNavController().popBackStack()
    }
}
