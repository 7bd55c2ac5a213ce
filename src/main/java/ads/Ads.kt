package ads

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.state4.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.binding.MultiLayoutBinding

/**
 * Shows who advertises a promotion ([name]) and its advertising id ([erid]) in a bottom sheet, the
 * bottom_sheet_advertisement layout that AdvertisementBottomSheet also shows; [onDismiss] runs
 * however the sheet is closed.
 */
fun Context.loadAds(erid: String, name: String, onDismiss: () -> Unit) {
    val dialog = BottomSheetDialog(this)
    val binding = MultiLayoutBinding.inflate(LayoutInflater.from(this), null)
    (binding.divider as AppCompatTextView).text = erid
    (binding.description as AppCompatTextView).text = name
    UiUtils.setClickListenerWithDelay(binding.icon as AppCompatImageView, 300L) { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.setOnDismissListener { onDismiss() }
    dialog.show()
}

/**
 * The same sheet for a promotion's details (PromotionDetailsFragment's OpenAdsDialog): its copy icon hands the erid
 * on ([onCopy], the screen copies it) and closes the sheet.
 */
fun showAdsDialog(context: Context, erid: String, name: String, onCopy: () -> Unit) {
    val dialog = BottomSheetDialog(context)
    val binding = MultiLayoutBinding.inflate(LayoutInflater.from(context), null)
    (binding.divider as AppCompatTextView).text = erid
    (binding.description as AppCompatTextView).text = name
    UiUtils.setClickListenerWithDelay(binding.icon as AppCompatImageView, 300L) {
        onCopy()
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}
