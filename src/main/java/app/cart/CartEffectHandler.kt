/*
 * Turns cart side effects into actions on the CartFragment. invoke casts the value to EffectEvent,
 * and handleEffect casts its payload to CartSideEffect and dispatches on it. Navigation effects go
 * through the fragment router's navController with argument bundles, and sign-in goes through
 * MainActivity. Each CartChanges effect gets a new CartChangesDialog. The promo code sheet's
 * dialog and binding live in fragment.holder, so repeated PromocodeSheet effects update the sheet
 * already on screen, DismissEffect closes it, and its apply button sends the typed code back to
 * fragment.viewModel.
 */
package app.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.addresses.selection.MainAddressSelectionArgs
import app.cart.changes.CartChangesDialog
import app.checkout.CheckoutFragmentArgs
import app.dialogs.DismissListener
import app.events3.StoreSelectionFragmentArgs
import app.mvi.EffectEvent
import app.state4.UiUtils
import app.state4.UiUtils.navigateTo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetCartChangesBinding
import ru.zenvenix.databinding.BottomSheetPromocodeBinding
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.cart.screen.CartFragment
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.utils.Screen
import uikit.setOnClickListenerWithDelay

/**
 * One class serves as several callbacks, and kind picks which one. 1 handles a view effect (checkout, sign-in,
 * the delivery address, the payment cards sheet, the catalog tab, the cart-changed sheet, the promo code sheet); the other kinds and effects are in CartEffectHandler.2.kt.
 */
class CartEffectHandler(
    private val fragment: CartFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kinds other than 1 do nothing; for kind 1, a value that is not an EffectEvent makes the cast
     * throw ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> handleEffect(value as EffectEvent)
        }
    }

    // Обрабатываем ViewEffect.
    private fun handleEffect(effect: EffectEvent) {
        // The hard cast throws if the payload is not a CartSideEffect; a CartSideEffect without a
        // branch here reaches else and is ignored.
        when (val status = effect.effect as CartSideEffect) {
            // Переход на экран оформления заказа.
            is Checkout -> fragment.router.navController.navigateTo(
                R.id.action_cart_screen_to_checkout_navigation,
                CheckoutFragmentArgs().apply {
                    // The argument map entry under "params" holds a CheckoutParams.Cart built from
                    // the effect's cart id and payment method.
                    arguments["params"] = CheckoutParams.Cart(status.cartId, status.paymentMethod)
                }.toBundle()
            )

            // The catalog tab.
            CloseEffect -> fragment.router.onError()

            // A cart card's details (CartEffectHandler.2's ShowPromo, posted for the card's tap).
            is DetailsCardEvent -> fragment.router.onSuccess(status.productId, null, status.isBundle)

            // Переходим на экран выбора магазина.
            is StoreSelectionRequest -> fragment.router.navController.navigateTo(
                R.id.action_nav_root_cart_to_store_selection_screen,
                StoreSelectionFragmentArgs(hashMapOf<String, Any>("params" to status.params)).toBundle()
            )

            // Переходим на экран выбора карты.
            CardsDialogRequest -> fragment.router.navController.navigateTo(R.id.action_nav_root_cart_to_cards_dialog)

            NavigateMainAddress -> {
                // Because of the safe cast, openAuth is skipped when the host activity is not a
                // MainActivity, and the effect then has no visible result.
                val act = fragment.requireActivity() as? MainActivity
                act?.openAuth()
            }

            // Переходим на экран адреса.
            NavigateCartMain -> fragment.router.navController.navigateTo(
                R.id.action_cart_screen_to_main_address_selection_navigation,
                MainAddressSelectionArgs(hashMapOf<Any?, Any?>("from" to Screen.Cart, "isPickup" to false)).toBundle()
            )

            // Боттомшит с информацией об изменении в корзине.
            is CartChanges -> {
                val context: Context = fragment.requireContext()
                with(CartChangesDialog(context)) {
                    val dialog = dialog
                    // A sheet is built only when there is no dialog or it is hidden; a sheet that
                    // is already showing keeps its old texts.
                    if (dialog == null || !dialog.isShowing) {
                        this.dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                        val binding = BottomSheetCartChangesBinding.inflate(
                            LayoutInflater.from(context)
                        ).apply {
                            title.text = status.model.titleText
                            description.text = status.model.messageText
                            buttonConfirm.text = status.model.buttonText
                        }
                        this.binding = binding
                        this.dialog?.setContentView(binding.root)
                        this.dialog?.setOnDismissListener(DismissListener(this, 2))
                    }
                    binding?.buttonConfirm?.setOnClickListenerWithDelay(300L) {
                        this.dialog?.dismiss()
                    }
                    // The sheet view is found by Material's design_bottom_sheet id and set to
                    // STATE_EXPANDED, so the sheet opens at full height.
                    this.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // The isShowing == false test also skips a null dialog, because null is not
                    // equal to false.
                    if (this.dialog?.isShowing == false) this.dialog?.show()
                }
            }

            // Показываем боттомшит с промокодом.
            is PromocodeSheet -> with(fragment.holder) {
                val promo = status.promocode
                val ctx = context
                val error = promo.errorText
                // holder.dialog and holder.binding outlive this call, and a new pair replaces them
                // only when no sheet is showing, so a second PromocodeSheet while the sheet is
                // open refreshes the same views.
                if (dialog == null || dialog?.isShowing != true) {
                    dialog = BottomSheetDialog(ctx, R.style.BottomSheetDialog)
                    binding = BottomSheetPromocodeBinding.inflate(LayoutInflater.from(ctx))
                    dialog!!.setContentView(binding!!.root)
                    dialog!!.setOnDismissListener(DismissListener(this, 3))
                }
                // The !! assumes binding was set together with dialog, either just above or by an
                // earlier PromocodeSheet.
                val bind = binding!!
                // The error line is visible exactly when errorText is non-null, and UiUtils fills
                // its text from that provider.
                bind.tvInputError.isVisible = error != null
                error?.let { UiUtils.setTextFromProvider(bind.tvInputError, it) }
                // A null data leaves the field unchanged, so text typed into a reused sheet
                // survives an error update.
                promo.data?.let { bind.etInput.setText(it) }
                bind.icClearInput.setOnClickListenerWithDelay(300L) {
                    bind.etInput.setText("")
                }
                bind.etInput.addTextChangedListener { text ->
                    bind.icClearInput.isVisible = !text.isNullOrEmpty()
                }
                // Apply reads the field when it is tapped, not when the sheet was shown.
                bind.btnApply.setOnClickListenerWithDelay(300L) {
                    onApply(bind)
                }
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }

            // Прячем промокод.
            DismissEffect -> fragment.holder.dialog?.dismiss()

            else -> Unit
        }
    }

    /** The sheet's apply button: the typed code goes to the view model. */
    private fun onApply(bind: BottomSheetPromocodeBinding) {
        // Whatever the field holds is sent, including an empty string, because no check is made
        // here.
        fragment.viewModel.process(PromoCodeEntered(bind.etInput.text.toString()))
    }
}
