/*
 * Bottom sheet that shows the bonus program offer as a list and reports itself to the activity's
 * DialogQueue as a BONUS_PROGRAM dialog. Each state replaces the list with a fresh adapter over
 * its items. The single known effect logs a tap, closes the sheet and calls openAuth on
 * MainActivity. The view binding lives from onCreateView to onDestroyView, so handleState may only
 * run while the view exists.
 */
package bonus.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.MainTapEvent
import analytics.ecommerce.EventDispatcher
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogQueue
import app.sheet.Screen2
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.order.item.ViewTypeAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ui.binding.CardListBinding

class BonusOfferSheet : MviBottomSheetFragment<StateData, ViewModelFactory2, StateObserverListener, AppStore>(),
    DialogHost {

    private var binding: CardListBinding? = null
    val type: Screen2 = Screen2.NOT_DEFINED
    val category: OrderSection = OrderSection.NOT_DEFINED
    val programType: DialogKind = DialogKind.BONUS_PROGRAM
    // The activity's queue: the sheet's own Koin scope is closed by the time onDestroy reads it.
    private val subscription: DialogQueue by lazy { requireActivity().get<DialogQueue>() }
    private val store: AppStore by viewModel()

    override fun getConfig(): Screen2 {
        return type
    }

    override fun isShowing(): Boolean {
        // Counts as showing only when the dialog is up and the fragment is visible.
        return dialog?.isShowing == true && this.isVisible
    }

    override val viewModel: AppStore get() = store

    override fun getUserSession(): OrderSection {
        return category
    }

    override fun getDialogKind(): DialogKind {
        return programType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_bonus_program_offer, container, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a RecyclerView, or this cast fails.
        val recyclerView = view as RecyclerView
        binding = CardListBinding(recyclerView, 0)
        return recyclerView
    }

    override fun onDestroy() {
        // Tells the queue this dialog kind is gone before the fragment is torn down.
        subscription.onDialogDismissed(programType)
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun bindViews() {
    }

    override fun handleEffect(effect: ViewModelFactory2) {
        val bonusEffect = effect
        // Any effect other than this object throws.
        if (bonusEffect == ViewModelFactory2) {
            EventDispatcher.dispatch(MainTapEvent.INSTANCE)
            // State loss is allowed so the dismiss still goes through after the state has been
            // saved.
            dismissAllowingStateLoss()
            val activity = requireActivity()
            (activity as? MainActivity)?.openAuth()
            return
        }
        throw NoWhenBranchMatchedException()
    }

    override fun handleState(state: StateData) {
        val bonusState = state
        val recyclerView = binding!!.root as RecyclerView
        // A new adapter is built per state, so the old list is never diffed against the new one.
        val adapter = ViewTypeAdapter(3)
        adapter.submitList(bonusState.items)
        recyclerView.adapter = adapter
    }

}
