/*
 * A card that inflates the large loader layout into itself. It exposes the description, the
 * actual-sum text, the icon, the line loader and the target-sum text through the public binding.
 * It sets no content itself, so callers fill these views through binding after construction.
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
import ui.binding.KopiballaLoaderLargeViewBinding

class KopiballaLoaderLargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    val binding: KopiballaLoaderLargeViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_kopiballa_loader_large, this)
        // Every one of the five lookups is required. If any id is missing from the layout,
        // construction throws NullPointerException with that resource's name, so the binding never
        // holds a null view.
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
        // The binding is built only after every lookup succeeds. It receives the card itself as
        // root, followed by the views in the order description, actual sum, icon, loader and
        // target sum.
        binding = KopiballaLoaderLargeViewBinding(this, description, actualSum, icon, loader, targetSum)
    }
}
