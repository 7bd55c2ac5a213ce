/*
 * A card that inflates the loader layout into itself. It exposes the description, the actual-sum
 * text, the icon, the line loader and the target-sum text through the public binding. It sets no
 * content of its own, so callers fill these views through binding once the view is constructed.
 */
package ru.zenvenix.ui.utils.design_components.kopiballa

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import views.ViewFinder
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.line_loader.LineLoaderView
import ui.binding.KopiballaLoaderViewBinding

class KopiballaLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    val binding: KopiballaLoaderViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_kopiballa_loader, this)
        // All five children are required. If any id is absent from the layout, construction throws
        // NullPointerException with that resource's name, so the binding never holds a null view.
        val description = ViewFinder.findChildViewById(this, R.id.description) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.description)
            )
        val actualSum = ViewFinder.findChildViewById(this, R.id.kopiballa_actual_sum) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.kopiballa_actual_sum)
            )
        val icon = ViewFinder.findChildViewById(this, R.id.kopiballa_icon) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.kopiballa_icon)
            )
        val loader = ViewFinder.findChildViewById(this, R.id.kopiballa_loader) as LineLoaderView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.kopiballa_loader)
            )
        val targetSum = ViewFinder.findChildViewById(this, R.id.kopiballa_target_sum) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.kopiballa_target_sum)
            )
        // Built only after every lookup succeeds, with the card as root and the views in the order
        // description, actual sum, icon, loader and target sum.
        binding = KopiballaLoaderViewBinding(this, description, actualSum, icon, loader, targetSum)
    }
}
