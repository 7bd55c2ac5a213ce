package app.ui.clicks

import android.animation.ObjectAnimator
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.i_2
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.g0_2
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity

import actions.ActionItem

import bindings.SearchFieldBinding

import enums.Ordinals

import feedback.CheckableOption
import feedback.FeedbackScreen
import feedback.MessageScreenshotDialog
import feedback.MultiplePickContract
import feedback.ScreenshotButton
import feedback.ScreenshotCallback
import feedback.SelectableOption

import home.HomePresenter

import kotlin.math.abs

import kotlinx.coroutines.launch

import listeners.CancelListener

import media.AnyMediaType
import media.ImageMediaType

import picker.PickRequest
import picker.PickerLauncher

import ru.zenvenix.ui.main.home.HomeFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet
import ru.ixrenia.pub.sdk.UxFbColor

import textfield.ClearTextDelegate
import textfield.MenuIconDelegate
import textfield.PasswordToggleDelegate


// The rest of ClickHandler: the kinds whose classes are not in the build yet (kept out).
class ClickHandlerRest(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * One listener class serves many views: kind picks the branch, and target must be the type
     * that branch casts to, or a ClassCastException is thrown. Any unlisted kind, negatives
     * included, is handled as a CheckableOption toggle.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ImageViewerActivity).onBackPressed()
            1 -> ((target as HomeFragment).presenter() as HomePresenter).onSectionClick()
            3 -> (target as ActionItem).onAction.invoke()
            4 -> {
                // binding!! throws if the sheet's binding is already gone, such as on a click
                // after its view was destroyed.
                val binding = (target as SelneRexSearchBottomSheet).binding!!
                ((binding.searchField as SearchFieldBinding).input as AppCompatEditText).text?.clear()
            }
            5 -> {
                val delegate = target as ClearTextDelegate
                val editText = delegate.editText
                // A delegate with no edit text attached does nothing, and its icon is not
                // refreshed either.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIcon()
                }
            }
            6 -> (target as MenuIconDelegate).onIconClicked()
            7 -> {
                val delegate = target as PasswordToggleDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // is restored afterwards, so toggling visibility keeps the caret in place.
                    val selectionEnd = editText.selectionEnd
                    val passwordHidden = delegate.editText?.transformationMethod is PasswordTransformationMethod
                    if (passwordHidden) {
                        delegate.editText!!.transformationMethod = null
                    } else {
                        delegate.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and setSelection rejects
                    // negative positions.
                    if (selectionEnd >= 0) {
                        delegate.editText!!.setSelection(selectionEnd)
                    }
                    delegate.refreshIcon()
                }
            }
            10 -> {
                val button = target as ScreenshotButton
                val listener = button.onScreenshotButtonClickListener
                val mode = button.mode
                if (mode == 0) {
                    throw NullPointerException()
                }
                val screen = listener.screen as FeedbackScreen
                // Three screenshots is the cap. At or above it, the limit dialog is shown instead
                // of capturing or picking.
                if (screen.screenshotState().items.size >= 3) {
                    val dialog = screen.messageScreenshotDialog.get() as MessageScreenshotDialog
                    dialog.limit = 3
                    dialog.callback = null
                    dialog.show()
                } else {
                    val ordinal = Ordinals.ordinal(mode)
                    // Ordinal 0 opens an image picker, 1 opens the capture overlay, and any other
                    // ordinal does nothing.
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            val wrapper = screen.takeScreenshotDialogWrapper
                            val callback = ScreenshotCallback(screen, 0)
                            wrapper.controller.prepare()
                            val dialog = wrapper.dialog
                            dialog.setOnCancelListener(CancelListener(wrapper, 3))
                            val onResult = g0_2(callback, 26)
                            dialog.show()
                            dialog.onResult = onResult
                            dialog.finished = false
                            val binding = dialog.binding
                            val card = binding.card as MaterialCardView
                            (binding.controls as LinearLayout).visibility = 0
                            (binding.hint as TextView).visibility = 0
                            (binding.confirmButton as AppCompatImageView).visibility = 0
                            (binding.cancelButton as AppCompatImageView).visibility = 0
                            card.radius = 0.0f
                            card.setCardBackgroundColor(dialog.backgroundColor)
                            // Stretch the card to the parent's edges.
                            val layoutParams = card.layoutParams as ConstraintLayout.LayoutParams
                            // 0 here is ConstraintLayout.LayoutParams.PARENT_ID.
                            layoutParams.topToTop = 0
                            layoutParams.bottomToBottom = 0
                            layoutParams.startToStart = 0
                            layoutParams.endToEnd = 0
                            card.layoutParams = layoutParams
                            (dialog.animator.value as ObjectAnimator).start()
                        }
                    } else {
                        // This is the room left under the cap: 0 items gives 3 and 2 items gives
                        // 1. Only more than one free slot uses the multiple picker, with maxItems
                        // limited to that room.
                        val remaining = 3 - screen.screenshotState().items.size
                        val helper = screen.feedbackActivityHelper
                        val launcher: PickerLauncher?
                        if (remaining > 1) {
                            helper.onImagesPicked = ScreenshotCallback(screen, 2)
                            launcher = helper.multipleImagePicker
                            val contract = launcher?.contract() as MultiplePickContract?
                            if (contract != null) {
                                contract.maxItems = remaining
                            }
                            // Without a launcher the click is dropped, but the result callback has
                            // already been set on the helper.
                            if (launcher == null) {
                                return
                            }
                        } else {
                            helper.onImagePicked = ScreenshotCallback(screen, 1)
                            launcher = helper.singleImagePicker
                            if (launcher == null) {
                                return
                            }
                        }
                        val maxItems = i_2.a()
                        val request = PickRequest()
                        request.mediaType = AnyMediaType
                        i_2.a()
                        request.mediaType = ImageMediaType
                        request.maxItems = maxItems
                        launcher.launch(request)
                    }
                }
            }
            else -> {
                val option = target as CheckableOption
                // updateState always receives the opposite of the current enabled flag, and the
                // listener runs after the update.
                if (option.enabled) {
                    option.updateState(false)
                } else {
                    option.updateState(true)
                }
                option.listener.onToggled()
            }
        }
    }
}
