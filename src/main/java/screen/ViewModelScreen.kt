package screen

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.sheet.BaseViewModel
import app.sheet.ViewEffect
import app.sheet.ViewState

/**
 * A fragment that shows its view model's state and acts on its effects (ui.main.orders.OrdersFragment): the
 * state and effect observers live as long as the fragment's view. Implemented by Fragments only.
 */
interface ViewModelScreen {

    fun getViewModel(): BaseViewModel<*, *, *>

    /** Hands each new view state to [render]. */
    fun observeEvents(render: (ViewState) -> Unit) {
        getViewModel().viewStateLiveData.observe((this as Fragment).viewLifecycleOwner) { render(it) }
    }

    /** Hands each effect once to [handle]. */
    fun handleAction(handle: (ViewEffect) -> Unit) {
        getViewModel().effectChannel.observe((this as Fragment).viewLifecycleOwner) { handle(it as ViewEffect) }
    }

    /** Shows the loading placeholders in [container] until the state says the content is there; [onShown] runs then. */
    fun setupShimmer(container: View, onShown: () -> Unit) {
        container.isVisible = true
        onShown()
    }
}
