/*
 * A notification icon with a count badge. init inflates the layout, requires the icon and the
 * count text, and stores them in a HeaderBinding whose first and second slots are later cast back
 * to those views. It then applies a count of zero, so the badge starts hidden and the icon
 * disabled until setCountNotifications receives a positive number.
 */
package ru.zenvenix.ui.utils.design_components.icon_notification_variants

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import ru.zenvenix.R
import ui.binding.HeaderBinding

class IconNotificationVariantView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: HeaderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_icon_notification_variant, this)
        // If either view is missing from the layout, construction throws NullPointerException
        // naming the missing id.
        val ivNotification = ViewFinder.findChildViewById(this, R.id.iv_notification) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_notification)
            )
        val tvNotificationCount = ViewFinder.findChildViewById(this, R.id.tv_notification_count) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_notification_count)
            )
        binding = HeaderBinding(this, ivNotification, tvNotificationCount, 3)
        setCountNotifications(0)
    }

    /**
     * A count of zero or less hides the badge and disables the icon, and the old text stays in the
     * hidden badge. A positive count, for example 5, shows the badge with the text "5" and enables
     * the icon.
     */
    fun setCountNotifications(countNotifications: Int) {
        binding.run {
            (second as TextView).visibility =
                if (countNotifications > 0) View.VISIBLE else View.GONE
            (first as AppCompatImageView).isEnabled = countNotifications > 0

            if (countNotifications > 0) {
                (second as TextView).text = "$countNotifications"
            }
        }
    }
}
