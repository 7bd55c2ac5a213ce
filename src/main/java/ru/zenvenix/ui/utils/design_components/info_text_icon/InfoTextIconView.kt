/*
 * A row with an icon, a title, a description and a right arrow, configured from XML attributes or
 * through its four properties. init inflates the layout, requires six child views and keeps four
 * of them in a MultiLayoutBinding. Each property setter writes straight to one bound view, so any
 * assignment updates the screen at once. The styled attributes are read only after the binding
 * exists, because assigning the properties there goes through those setters.
 */
package ru.zenvenix.ui.utils.design_components.info_text_icon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewFinder
import ru.zenvenix.R
import ui.binding.MultiLayoutBinding

class InfoTextIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val binding: MultiLayoutBinding

    /**
     * Holds a drawable resource id and sets it on the image view stored in the binding's title
     * slot. The default of 0 is never applied, so the layout's own image stays until a non-zero id
     * is assigned.
     */
    var srcIcon: Int = 0
        set(value) {
            field = value
            (binding.title as ImageView).setImageResource(value)
        }

    /**
     * Works like srcIcon, but targets the image view in the binding's icon slot.
     */
    var srcArrowBackIcon: Int = 0
        set(value) {
            field = value
            (binding.icon as ImageView).setImageResource(value)
        }

    /**
     * Shows the text in the binding's description slot. The backing field is updated first, so the
     * getter always returns the last value assigned.
     */
    var title: String = ""
        set(value) {
            field = value
            (binding.description as TextView).text = value
        }

    /**
     * Shows the text in the binding's divider slot.
     */
    var description: String = ""
        set(value) {
            field = value
            (binding.divider as TextView).text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_info_text_icon, this)
        val ivArrowRight = ViewFinder.findChildViewById(this, R.id.iv_arrow_right) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_arrow_right)
            )
        val ivIcon = ViewFinder.findChildViewById(this, R.id.iv_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_icon)
            )
        // This view and the root view below are only checked for presence and are not kept, so a
        // layout without them still fails construction.
        ViewFinder.findChildViewById(this, R.id.ll_pickup_15min_details) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ll_pickup_15min_details)
            )
        ViewFinder.findChildViewById(this, R.id.root) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.root)
            )
        val tvDescription = ViewFinder.findChildViewById(this, R.id.tv_description) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_description)
            )
        val tvTitle = ViewFinder.findChildViewById(this, R.id.tv_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_title)
            )
        binding = MultiLayoutBinding(this, ivArrowRight, ivIcon, tvDescription, tvTitle, 24)

        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.InfoTextIconView, 0, 0).apply {
            try {
                val resIcon = getResourceId(R.styleable.InfoTextIconView_icon, 0)
                // Both image attributes are applied only when they hold a non-zero resource id, so
                // an absent attribute keeps the layout's image. Title and description are always
                // assigned and become "" when the attribute is missing.
                if (resIcon != 0)
                    srcIcon = resIcon
                title = getString(R.styleable.InfoTextIconView_title) ?: ""
                description =
                    getString(R.styleable.InfoTextIconView_description) ?: ""
                val srcIvArrow =
                    getResourceId(R.styleable.InfoTextIconView_ivArrowRight, 0)
                if (srcIvArrow != 0)
                    srcArrowBackIcon = srcIvArrow
            } finally {
                recycle()
            }
        }
    }
}
