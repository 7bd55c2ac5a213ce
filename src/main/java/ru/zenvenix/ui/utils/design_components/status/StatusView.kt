/*
 * Shows one shipping status as a padded horizontal row with an icon, a title and an optional
 * subtitle. Construction inflates the status_view layout into the view and looks up its three
 * children once, failing at once if any is missing. setup then takes its background, icon, tint
 * and text color from the status type and its texts from the group. It can be called again for a
 * new status, because every call sets all of these values again.
 */
package ru.zenvenix.ui.utils.design_components.status

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import ui.binding.FeedbackCheckButtonBinding
import ru.zenvenix.R
import shipping.ShippingGroup
import uikit.dpToPx

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: FeedbackCheckButtonBinding

    init {
        // Sets 12dp of padding on the left and right and 8dp on the top and bottom, converted to
        // pixels by dpToPx.
        setPadding(dpToPx(12), dpToPx(8), dpToPx(12), dpToPx(8))
        orientation = HORIZONTAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this view as the root attaches the layout's children to it, and inflate then
        // returns this view, so the lookups below search its own children.
        val layout = inflater.inflate(R.layout.status_view, this)

        binding = bindViews(layout)
    }

    /**
     * Находит дочерние view разметки и создаёт binding.
     */
    private fun bindViews(root: View): FeedbackCheckButtonBinding {
        // Lookups run in this order and id is set again before each one, so the exception names
        // the first child that is missing and skips the rest.
        var id = R.id.iv_icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, id)
        if (icon != null) {
            id = R.id.tv_sub_title
            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
            if (subtitle != null) {
                id = R.id.tv_title
                val title = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                if (title != null) {
                    return FeedbackCheckButtonBinding(root, icon, subtitle, title)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    fun setup(status: ShippingGroup) {
        val statusType = status.type
        val subtitleText = status.subtitle
        val titleText = status.title
        // With no subtitle only the title line shows, so it is centred vertically; with a subtitle
        // the two lines keep the default gravity.
        gravity = if (subtitleText == null) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY

        setBackgroundResource(statusType.background)

        (binding.root as AppCompatImageView).run {
            setImageResource(statusType.icon)
            // SRC_IN keeps the icon's shape and alpha but fills it with the type's iconColor.
            setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this@StatusView.context, statusType.iconColor),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }

        (binding.icon as AppCompatTextView).run {
            text = titleText.resolve(binding.root.context)
            setTextColor(ContextCompat.getColor(this@StatusView.context, statusType.textColor))
        }

        (binding.title as AppCompatTextView).run {
            // GONE, not INVISIBLE, so a missing subtitle takes no space; its text is also set to
            // null so no older subtitle stays behind.
            visibility = if (subtitleText == null) View.GONE else View.VISIBLE
            text = subtitleText?.resolve(binding.root.context)
        }
    }
}
