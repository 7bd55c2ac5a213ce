package app.cart

// The rest of CartEffectHandler (this file is on out-of-build.txt): kind 0 (it renders another CartFragment's
// state: binding.header, adapter.submit, the activity's rootView), kinds 2 and up (OnCommentEntered/OnTextSubmitted
// exist nowhere) and every effect branch but checkout's, sign-in's, the delivery address's, the cart-changed
// sheet's and the promo code sheet's (CartEffectHandler.kt holds those): their sheets, dialogs and routes need classes
// that exist nowhere (app.navigation.Router, app.header.ButtonModel, NotificationHost, the store-selection and
// product-collection args, …). The router is navigation.Navigator (CartRouterImpl here).

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import app.address.MainAddressSelectionFragmentArgs
import app.cart.changes.CartChangesDialog
import app.cart.navigation.CartRouterImpl
import app.checkout.CheckoutFragmentArgs
import app.clipboard.copy
import app.dialogs.DismissListener
import app.header.ButtonModel
import app.navigation.Router
import app.notification.NotificationModel
import app.notification.TextStyle
import app.productselection.ui.ProductCollectionFragmentArgs
import app.state4.Dialog2Host
import app.store.StateChange
import app.store.ViewEffectHolder
import app.events3.StoreSelectionFragmentArgs
import app.utils.NotificationHost
import app.state4.TextValue2
import app.utils.navigateSafe
import app.utils.setOnClickListenerWithDelay
import app.utils.setTextFromProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.zenvenix.R
import ru.zenvenix.databinding.BottomSheetCartChangesBinding
import ru.zenvenix.databinding.BottomSheetCommentsBinding
import ru.zenvenix.databinding.BottomSheetPromocodeBinding
import ru.zenvenix.databinding.BottomSheetSimpleInfoBinding
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.cart.screen.CartFragment
import ru.zenvenix.ui.main.checkout.CheckoutParams
import ru.zenvenix.ui.main.store_selection.dialogs.store_info.ItemViewType
import ru.zenvenix.ui.utils.Screen

/**
 * One class serves as several callbacks, and kind picks which one. 0 renders state, 1 handles a
 * view effect, 2 sends a comment, and any other kind sends submitted text.
 */
class CartEffectHandler(
    private val fragment: CartFragment,
    private val kind: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The casts are unchecked. A value that does not match its kind throws ClassCastException
        // here.
        when (kind) {
            0 -> updateView(value as StateChange<State>)
            1 -> handleEffect(value as ViewEffectHolder)
            // Комментарий из боттомшита.
            2 -> fragment.viewModel.dispatch(OnCommentEntered(value as String))
            else -> fragment.viewModel.dispatch(OnTextSubmitted(value as String))
        }
    }

    // Обновляем вью.
    private fun updateView(change: StateChange<State>) {
        val data = change.value
        // The clear action in the header is disabled while the cart is empty.
        fragment.binding.header.setup(
            ButtonModel(
                name = TextValue2.Res(R.string.cart_title),
                description = TextValue2.Res(R.string.cart_clear),
                onClick = Callback1(fragment, 1),
                enable = !data.isEmpty
            )
        )
        // data.data is passed to the adapter unchanged.
        fragment.adapter.submit(data.data)
        // This cast throws if the hosting activity is not a Dialog2Host. A null rootView leaves
        // the visibility unchanged.
        val act = fragment.requireActivity() as Dialog2Host
        act.rootView?.visibility = if (data.visible) View.VISIBLE else View.GONE
    }

    // Обрабатываем ViewEffect.
    private fun handleEffect(effect: ViewEffectHolder) {
        when (val status = effect.value as CartEffect) {

            // CloseEffect (the router's onError: the catalog tab) is in CartEffectHandler.kt.

            // ShowPromo (router.onSuccess: a cart card's details) is in CartEffectHandler.kt as DetailsCardEvent.

            // The promo code sheet (PromocodeSheet, DismissEffect) is in CartEffectHandler.kt.

            // Боттомшит с комментарием.
            is CommentsSheet -> {
                val context: Context = fragment.requireContext()
                // A kind 2 handler sends the saved text as OnCommentEntered.
                val onCommentEntered = CartEffectHandler(fragment, 2)
                val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
                val content = BottomSheetCommentsBinding.inflate(LayoutInflater.from(context))
                dialog.apply {
                    setContentView(content.root)
                    content.etInput.setText(status.comment)
                    content.etInput.isVerticalScrollBarEnabled = true
                    content.etInput.setHorizontallyScrolling(false)
                    content.etInput.movementMethod = ScrollingMovementMethod.getInstance()
                    // While a finger is down on the input, the parent is told not to intercept.
                    // This lets the text scroll instead of dragging the sheet, and it is released
                    // on ACTION_UP.
                    content.etInput.setOnTouchListener { v, event ->
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                        // The mask strips the pointer index bits, so multi-touch UP events still
                        // match.
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> v.parent?.requestDisallowInterceptTouchEvent(
                                false
                            )
                        }
                        // Returning false lets the EditText handle the touch itself.
                        false
                    }
                }
                val callback: () -> Unit = {
                    if (dialog.isShowing) {
                        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                // Each layout pass, such as a resize when the keyboard opens, expands the sheet
                // again while it is showing.
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    callback.invoke()
                }
                content.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
                // The listener is removed on dismiss. The isAlive check matters because a dead
                // ViewTreeObserver throws IllegalStateException on removal.
                dialog.setOnDismissListener {
                    content.root.viewTreeObserver.apply {
                        if (this.isAlive) removeOnGlobalLayoutListener(listener)
                    }
                }
                // The text is dispatched before the dialog is dismissed.
                content.btnSave.setOnClickListenerWithDelay(300L) {
                    onCommentEntered(content.etInput.text.toString())
                    dialog.dismiss()
                }
                dialog.show()
            }

            // Инфо сообщение в боттомшите.
            InfoSheetRequest -> {
                val ctx: Context = fragment.requireContext()
                val title: String = fragment.getString(R.string.cart_why_divided_title)
                val text: String = fragment.getString(R.string.cart_why_divided_desc)
                val button: String = fragment.getString(R.string.cart_why_divided_ok)
                // This callback does nothing, so the button only closes the sheet.
                val callback: () -> Unit = {}
                val dialog = BottomSheetDialog(ctx, R.style.BottomSheetDialog)
                val content: BottomSheetSimpleInfoBinding =
                    BottomSheetSimpleInfoBinding.inflate(LayoutInflater.from(ctx))
                dialog.setContentView(content.root)
                content.tvTitle.text = title
                content.tvDesc.text = text
                content.btn.text = button
                content.btn.setOnClickListenerWithDelay(300L) { dialog.dismiss(); callback.invoke() }
                dialog.show()
            }

            // NavigateMainAddress, NavigateCartMain and the cart-changed sheet (CartChangesSheet = app.cart.CartChanges)
            // are in CartEffectHandler.kt.

            // Переходим на экран выбора магазина.
            is StoreSelectionRequest -> (fragment.router as CartRouterImpl).navController.navigateSafe(
                R.id.action_nav_root_cart_to_store_selection_screen,
                StoreSelectionFragmentArgs.Builder(status.params).build().toBundle()
            )

            // Переходим на экран WebView.
            is WebViewRequest -> (fragment.router as CartRouterImpl).navController.navigateSafe(
                R.id.action_cart_screen_to_webview_navigation,
                bundleOf("parameters" to status.params)
            )

            // Переходим на экран набора.
            is BundlesCollection -> (fragment.router as CartRouterImpl).navController.navigateSafe(
                R.id.action_cart_screen_to_product_collection_navigation,
                ProductCollectionFragmentArgs.Builder(
                    ItemViewType.HORIZONTAL,
                    status.id
                ).build().toBundle()
            )

            // Показываем уведомление о смене карты оплаты.
            PaymentCardChanged -> {
                val notification = NotificationModel(
                    TextValue2.Res(R.string.payment_card_changed_notification),
                    TextStyle.DARK
                )
                (fragment.activity as? NotificationHost)?.showNotification(notification)
            }

            ClipboardRequest -> {
                val context: Context = fragment.requireContext()
                context.copy()
            }

            // Диалог с заголовком и сообщением.
            is ColorRequest -> {
                val ctx = fragment.requireContext()
                val title = status.title.resolve(ctx)
                val message = status.message.resolve(ctx)
                MaterialAlertDialogBuilder(ctx).apply {
                    setTitle(title)
                    setMessage(message)
                    setPositiveButton(R.string.close) { _, _ -> }
                }.show().apply {
                    getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(context, R.color.grey_1200)
                    )
                    getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(context, R.color.system_error)
                    )
                }
            }
        }
    }
}
