/*
 * Builds a horizontal, padded notification row from an inflated layout and binds five required
 * child views. setup applies a NotificationPresentationModel: background tint, gravity, the icon
 * and its optional color filter, the text and subtitle with their colors, and a button shown only
 * for an ActionValue. Two click handlers are installed at construction and replaced in setup.
 * After setup, a click first runs the model's callback and then the listener given through the
 * matching setter. The listener fields are read at click time, so the setters may be called before
 * or after setup.
 */
package ru.zenvenix.ui.utils.design_components.notification

import alerts.ActionValue
import app.notification.NotificationPresentationModel
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ui.binding.ItemOrderBinding
import errors.Failures
import ru.zenvenix.R
import uikit.dpToPx
import uikit.setOnClickListenerWithDelay
import views.ViewFinder

internal class NotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlag,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    val binding: ItemOrderBinding
    /**
     * Nullable: a click with no listener set runs only whatever callback the current handler
     * holds.
     */
    private var onButtonClickListener: (() -> Any?)? = null
    private var onCloseIconClickListener: (() -> Any?)? = null

    companion object {
        /**
         * Used as the default style attribute passed to LinearLayout.
         */
        const val defaultFlag = 0
    }

    init {
        // Attaches the layout's children to this view, so the lookups below search this view's own
        // hierarchy.
        LayoutInflater.from(context).inflate(R.layout.notification_view, this)
        // Binds the child views; the first one that is missing is reported.
        binding = run {
            var missingId = R.id.button
            val button: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
            if (button != null) {
                missingId = R.id.ic_close
                val close: AppCompatImageView? = ViewFinder.findChildViewById(this, missingId)
                if (close != null) {
                    missingId = R.id.iv_icon
                    val icon: AppCompatImageView? = ViewFinder.findChildViewById(this, missingId)
                    if (icon != null) {
                        missingId = R.id.tv_sub_title
                        val subTitle: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
                        if (subTitle != null) {
                            missingId = R.id.tv_title
                            val title: AppCompatTextView? = ViewFinder.findChildViewById(this, missingId)
                            if (title != null) {
                                return@run ItemOrderBinding(this, button, close, icon, subTitle, title, 11)
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; missingId names the first absent view.
            Failures.fail("Missing required view with ID: " + resources.getResourceName(missingId))
            throw NullPointerException()
        }

        // The same 12 dp value, converted to pixels, is used on all four sides.
        orientation = HORIZONTAL
        val padding = dpToPx(12)
        setPadding(padding, padding, padding, padding)
        // Until setup runs, these handlers forward only to the listeners from the setters.
        binding.tvAddress.setOnClickListenerWithDelay(300L) { onButtonClickListener?.invoke() }
        binding.divider.setOnClickListenerWithDelay(300L) { onCloseIconClickListener?.invoke() }
    }

    fun setOnButtonClickListener(onButtonClick: () -> Any?) {
        onButtonClickListener = onButtonClick
    }

    fun setOnCloseIconClickListener(onCloseClick: () -> Any?) {
        onCloseIconClickListener = onCloseClick
    }

    fun setup(notification: NotificationPresentationModel) {
        val button = notification.button
        val text = notification.text
        val iconRes =  notification.iconRes
        val style = notification.style
        val subTitle = notification.subTitle
        // A row with only a title is centered vertically, and a row with a subtitle uses no
        // gravity.
        gravity = if (subTitle == null) Gravity.CENTER_VERTICAL else Gravity.NO_GRAVITY
        background = ContextCompat.getDrawable(context, R.drawable.notification_bg)
        // The drawable is set again on each call and then tinted with the color from
        // style.backgroundRes.
        backgroundTintList = ContextCompat.getColor(context, style.backgroundRes).let(ColorStateList::valueOf)

        (binding.orderStatus as AppCompatImageView).apply {
            // A null iconRes hides the icon and leaves its image unchanged.
            isVisible = iconRes != null
            iconRes?.let { setImageResource(it) }
            // SRC_IN recolors the icon's pixels with the tint and keeps their alpha.
            if(notification.needIconColorFilter) {
                colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@NotificationView.context, style.iconTintRes), PorterDuff.Mode.SRC_IN)
            }

        }

        (binding.tvSum as AppCompatTextView).apply {
            // Null text hides the view and sets its text to null.
            isVisible = text != null
            setText(text?.resolve(this@NotificationView.context))
            setTextColor(ContextCompat.getColor(this@NotificationView.context, style.textColorRes))
        }

        (binding.tvOrderNumber as AppCompatTextView).apply {
            isVisible = subTitle != null
            setText(subTitle?.resolve(this@NotificationView.context))
            setTextColor(ContextCompat.getColor(this@NotificationView.context, style.subTitleColorRes))
        }

        binding.divider.apply {
            // Hidden on every setup call, whatever the model contains.
            isVisible = false
        }

        (binding.tvAddress as AppCompatTextView).apply {
            // Any button that is not an ActionValue hides the view and sets its text to null.
            isVisible = button is ActionValue
            setText((button as? ActionValue)?.text?.resolve(this@NotificationView.context))
        }
        // Clicks from here on go to the notification model's callbacks, then to any listener set
        // through the public setters.
        binding.tvAddress.setOnClickListenerWithDelay(300L) {
            notification.on.buttonClick.invoke()
            onButtonClickListener?.invoke()
        }
        binding.divider.setOnClickListenerWithDelay(300L) {
            notification.on.closeIconClick.invoke()
            onCloseIconClickListener?.invoke()
        }
    }
}
