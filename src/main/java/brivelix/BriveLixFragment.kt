/*
 * Shows the referral-program bottom sheet. It renders each BriveLixState from BriveLixViewModel
 * into the title, description, button and a list of condition rows. Button taps go back to the
 * view model as ButtonClickEvent, and the effects that come out either open authorization, dismiss
 * the sheet or show a copy-success notice. The binding exists only between onCreateView and
 * onDestroyView, so bindViews and handleState must run inside that window.
 */
package brivelix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dialogs.DialogHost
import app.dialogs.DialogKind
import app.dialogs.DialogQueue
import app.sheet.MviBottomSheetFragment
import app.sheet.OrderSection
import app.sheet.Screen2
import app.ui.NotificationDisplay as CopySuccessHost
import app.state4.UiUtils
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import referral.ReferralInfoDiscountDomainModel
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity
import ui.binding.ItemOrderBinding
import ui.binding.ReferralFriendStatusBinding

/**
 * [BriveLixFragment] — bottom sheet с информацией о реферальной программе.
 * Отвечает за отображение данных и обработку действий пользователя (например, авторизация).
 */
class BriveLixFragment : MviBottomSheetFragment<BriveLixState, ViewEffectBase, ViewEventBase, BriveLixViewModel>(), DialogHost {

    private var binding: ItemOrderBinding? = null
    override fun getConfig(): Screen2 = Screen2.NOT_DEFINED

    /**
     * The promocode argument is passed to the view model as a Koin parameter. It is null when the
     * fragment was created without arguments or without that key.
     */
    override val viewModel: BriveLixViewModel by viewModel {
        parametersOf(arguments?.getString(ARG_PROMOCODE))
    }
    override val defaultTags: Set<Int> = setOf(
        R.id.title,
        R.id.description,
        R.id.conditions_title,
        R.id.conditions_container,
        R.id.button
    )

    /**
     * Resolved lazily from the activity's Koin scope. Its only use is in onDestroy, which runs
     * before the fragment detaches, so requireActivity still succeeds there.
     */
    private val analyticsLazy by lazy { requireActivity().get<DialogQueue>() }

    /**
     * Counts as showing only when the dialog window is up and the fragment itself is visible.
     */
    override fun isShowing(): Boolean {
        return dialog?.isShowing == true && isVisible
    }

    override fun getUserSession() = OrderSection.NOT_DEFINED
    override fun getDialogKind() = DialogKind.REFERRAL_INFO

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.bottom_sheet_referral_info,
            container,
            false
        )
        binding = ItemOrderBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroy() {
        // Reports the REFERRAL_INFO kind to the shared DialogQueue before the fragment's own
        // teardown.
        analyticsLazy.onDialogDismissed(getDialogKind())
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBinding()
        // Allowing state loss avoids the exception a plain dismiss throws when this runs after the
        // host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun clearBinding() {
        binding = null
    }

    override fun bindViews() {
        // The listener is set through UiUtils with a 300 ms delay argument; the view model decides
        // what the tap does.
        UiUtils.setClickListenerWithDelay(binding!!.button, 300L) {
            viewModel.onAction(ButtonClickEvent)
        }
    }

    override fun handleState(state: BriveLixState) {
        with(binding!!) {
            title.text = state.title
            description.text = state.description
            UiUtils.setTextFromProvider(button, state.buttonText)

            showConditions(state.conditions)
        }
    }

    private fun ItemOrderBinding.showConditions(events: List<ReferralInfoDiscountDomainModel>) {
        // Rows are cleared first because handleState runs for every new state, and without this
        // each update would append another copy of the list. With an empty list both the container
        // and its title are hidden.
        conditionsContainer.removeAllViews()
        conditionsContainer.isVisible = events.isNotEmpty()
        conditionsTitle.isGone = events.isEmpty()

        events.forEach { event ->
            val eventBinding = ReferralFriendStatusBinding.inflate(
                LayoutInflater.from(context),
                null
            )
            with(eventBinding) {
                // Condition rows reuse the friend-status layout with its status text hidden,
                // showing only the title and the discount percent.
                statusText.isVisible = false
                titleText.text = event.title
                labelText.text = event.discountPercent
            }
            conditionsContainer.addView(eventBinding.root)
        }
    }

    override fun handleEffect(effect: ViewEffectBase) {
        when (effect) {
            is OpenAuthEffect -> {
                val activity = requireActivity()
                // Authorization opens only when the host is MainActivity, and the sheet is
                // dismissed in either case.
                if (activity is MainActivity) {
                    activity.openAuth()
                }
                dismiss()
            }

            DismissEffect -> dismiss()
            // Nothing happens if the activity does not implement the notification host.
            ShowCopySuccessEffect -> (requireActivity() as? CopySuccessHost)?.showCopySuccess()
        }
    }

    companion object {
        internal const val DEFAULT_ARG = 0
        private const val ARG_PROMOCODE = "promocode"
    }
}
