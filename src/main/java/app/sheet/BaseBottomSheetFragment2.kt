package app.sheet

import app.mvi.EffectEvent
import app.mvi.StateEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet over an app.sheet.BaseViewModel ([baseViewModel], its layout [layoutId]) whose states and effects
 * go to handlers it registers once its view exists (SelectDeliveryDialog): each state as app.mvi.StateEvent, each
 * effect as EffectEvent, for the view's lifetime.
 */
abstract class BaseBottomSheetFragment2 : BottomSheetDialogFragment() {
    abstract val layoutId: Int
    abstract val baseViewModel: BaseViewModel<*, *, *>

    fun registerHandler(handler: (StateEvent) -> Any?) {
        baseViewModel.viewStateLiveData.observe(viewLifecycleOwner) { handler(StateEvent(it)) }
    }

    fun registerDismissHandler(handler: (EffectEvent) -> Any?) {
        baseViewModel.effectChannel.observe(viewLifecycleOwner) { handler(EffectEvent(it)) }
    }
}
