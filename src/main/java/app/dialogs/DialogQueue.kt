/*
 * Queues dialog requests in priority order and shows at most one at a time through the given
 * FragmentManager. Requests enter through enqueue, and the head is shown only while the lifecycle
 * is at least RESUMED. Enqueueing, a dismissal, or any back-stack change makes showNext look at
 * the head again. Every access to the queue, dialogShowing and shownTypes holds lock, and
 * DialogLifecycleObserver takes the same lock when it clears dialogShowing on ON_PAUSE.
 */
package app.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cart.ResumableStateLambda
import app.rating.UpdateAppDialogFragment
import promotion.PromotionPopupFragment
import b3.DialogPriorityComparator
import brivelix.BriveLixFragment
import bonus.offer.BonusOfferSheet
import app.profile.address.SelectDeliveryDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.PriorityQueue

class DialogQueue(
    private val fragmentManager: FragmentManager,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * showNext only ever peeks at the head, so a request that cannot be shown yet holds back every
     * request ordered behind it.
     */
    private val pendingRequests = PriorityQueue<DialogSpec>(
        DialogPriorityComparator(22)
    )

    /**
     * Only PROMOTION_POPUP and BANNERS_BOTTOM_SHEET are ever added here, and onDialogDismissed
     * removes them. While any entry remains, banners cannot be shown.
     */
    private val shownTypes = mutableSetOf<DialogKind>()

    /**
     * Public so that DialogLifecycleObserver can reset it under lock. Most branches of showNext
     * wait while it is true.
     */
    var dialogShowing = false

    val lock = Any()

    init {
        lifecycleOwner.lifecycle.addObserver(
            DialogLifecycleObserver(this, 0)
        )
        // A change to the back stack can free the screen, so it retries the head.
        fragmentManager.addOnBackStackChangedListener {
            showNext()
        }
    }

    /**
     * Counts a type as shown if a visible DialogHost fragment reports it, or if shownTypes still
     * records it.
     */
    fun isDialogTypeShown(type: DialogKind): Boolean = synchronized(lock) {
        fragmentManager.fragments.any { it is DialogHost && it.isShowing() && it.getDialogKind() == type }
                || shownTypes.contains(type)
    }

    /**
     * showNext takes lock again here; JVM monitors are reentrant, so the nested synchronized call
     * does not deadlock.
     */
    fun onDialogDismissed(type: DialogKind) = synchronized(lock) {
        shownTypes.remove(type)
        dialogShowing = false
        showNext()
    }

    fun enqueue(request: DialogSpec) = synchronized(lock) {
        // BriveLix takes precedence over the bonus offer. For example, with
        // [BonusProgramOfferDialog] queued, enqueueing BriveLix removes the offer, and a later
        // BonusProgramOfferDialog is dropped while BriveLix is still pending.
        if (request is BriveLix) {
            pendingRequests.removeAll { it is BonusProgramOfferDialog }
        }
        if (request is BonusProgramOfferDialog && pendingRequests.any { it is BriveLix }) {
            return@synchronized
        }
        pendingRequests.add(request)
        showNext()
    }

    fun showNext() = synchronized(lock) {
        // An early return leaves the head queued, so a later trigger can still show it.
        if (lifecycleOwner.lifecycle.currentState < Lifecycle.State.RESUMED) return@synchronized
        val current = pendingRequests.peek() ?: return@synchronized

        when (current) {
            is UpdateAppDialog -> {
                // The update dialog does not check dialogShowing, so it can open on top of another
                // dialog.
                dialogShowing = true
                pendingRequests.poll()
                val dialog = UpdateAppDialogFragment().apply {
                    forceUpdate = current.force
                }
                dialog.show(fragmentManager, "")
            }

            is PromotionPopup -> {
                // If blocked, nothing is polled and the request stays at the head.
                if (!dialogShowing && !isDialogTypeShown(DialogKind.PROMOTION_POPUP)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    shownTypes.add(DialogKind.PROMOTION_POPUP)
                    val dialog = PromotionPopupFragment().apply {
                        arguments = Bundle().apply {
                            putString("promotionPopupTitleKey", current.data.title)
                            putString("promotionPopupDescriptionKey", current.data.text)
                        }
                    }
                    dialog.show(fragmentManager, "PROMOTION_POPUP")
                }
            }

            is BriveLix -> {
                if (!dialogShowing && !isDialogTypeShown(DialogKind.REFERRAL_INFO)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    val dialog = BriveLixFragment().apply {
                        arguments = Bundle().apply {
                            putString("promocode", current.promocode)
                        }
                    }
                    dialog.show(fragmentManager, "SELECT_DELIVERY_DIALOG")
                }
            }

            is ShippingMethodDialog -> {
                if (!dialogShowing && !isDialogTypeShown(DialogKind.SELECT_DELIVERY_DIALOG)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    val dialog = SelectDeliveryDialog()
                    dialog.show(fragmentManager, "SELECT_DELIVERY_DIALOG")
                }
            }

            is BonusProgramOfferDialog -> {
                if (!dialogShowing && !isDialogTypeShown(DialogKind.BONUS_PROGRAM)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    BonusOfferSheet().show(fragmentManager, "BONUS_PROGRAM")
                }
            }

            is BannersBottomSheetDialog -> {
                val isNotShown = !isDialogTypeShown(DialogKind.BANNERS_BOTTOM_SHEET)
                // Requires that no popup or banner is still recorded in shownTypes.
                val isFirst = shownTypes.isEmpty()
                if (isNotShown && isFirst) {
                    val isAnyDialogShowing = fragmentManager.fragments.any { it is DialogHost && it.isShowing() }
                    // Also waits for every visible DialogHost fragment, not just for the
                    // dialogShowing flag.
                    if (isAnyDialogShowing) return@synchronized
                    dialogShowing = true
                    pendingRequests.poll()
                    shownTypes.add(DialogKind.BANNERS_BOTTOM_SHEET)
                    // The banner is opened through the request's own callback rather than a
                    // fragment created here.
                    current.openDialog.invoke()
                }
            }

            is OnboardingDialog -> {
                if (dialogShowing) return@synchronized
                dialogShowing = true
                // The request is polled and the flag is set under the lock before the coroutine is
                // launched on lifecycleScope.
                pendingRequests.poll()
                @Suppress("UNCHECKED_CAST")
                lifecycleOwner.lifecycleScope.launch(
                    block = ResumableStateLambda(current, this@DialogQueue, 22) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
