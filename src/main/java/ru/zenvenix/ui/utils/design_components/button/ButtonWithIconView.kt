/*
 * Compound button made of a progress bar and a text view inflated from a layout, where the text
 * view carries the label, a start icon and its tint. Construction looks up both children and fails
 * if either is missing; init then applies the styled attributes to the text view. At runtime
 * callers replace the text and icon, selection is mirrored onto the text view, and setProgress
 * swaps the text for the progress bar.
 */
package ru.zenvenix.ui.utils.design_components.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.state4.TextValue2
import app.state4.UiUtils
import errors.ThrowHelper
import feedback.ui.ComponentAdapter
import logging.AppLogger
import ru.zenvenix.R
import ui.binding.ItemCardBinding
import uiutils.getTintedDrawable
import uiutils.setDrawables

class ButtonWithIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0, 0) {

    private val binding: ItemCardBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_button_with_icon, this)
        // missingId holds the id looked up last, so the failure message names the first child that
        // was not found.
        var missingId = R.id.pb_progress
        val progressBar = ComponentAdapter.findChildViewById<ProgressBar>(this, missingId)
        if (progressBar != null) {
            missingId = R.id.text
            val textView = ComponentAdapter.findChildViewById<AppCompatTextView>(this, missingId)
            if (textView != null) {
                return@run ItemCardBinding(this, progressBar, textView, 28)
            }
        }
        ThrowHelper.fail("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    init {
        val textView = binding.second as AppCompatTextView
        context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonView, 0, 0).apply {
            try {
                textView.setTextAppearance(getResourceId(R.styleable.ButtonView_buttonViewTextAppearance, 0))
                textView.text = getString(R.styleable.ButtonView_buttonViewText)
                // A set icon is drawn 24 dp square whatever its intrinsic size; with none, null is
                // passed as the start drawable.
                val icon = getDrawable(R.styleable.ButtonView_buttonViewIcon)?.let { iconDrawable ->
                    iconDrawable.setBounds(0, 0, UiUtils.dpToPx(24), UiUtils.dpToPx(24))
                    iconDrawable
                }
                textView.setDrawables(start = icon)
                // An unset tint, or a value that can't be read as a colour, becomes null, and the
                // icon is left untinted.
                val iconTint: Int? = try {
                    if (hasValue(R.styleable.ButtonView_buttonViewIconTint)) getColor(R.styleable.ButtonView_buttonViewIconTint, 0) else null
                } catch (e: Exception) {
                    null
                }
                iconTint?.let {
                    (binding.second as AppCompatTextView).compoundDrawableTintList =
                        UiUtils.colorStateListOf(it)
                }
            } catch (e: Exception) {
                // Any failure while applying attributes is logged instead of thrown, so the view
                // is still created with whatever was applied before it.
                AppLogger.error(e)
            } finally {
                // Runs on both paths so the TypedArray is released even when reading an attribute
                // fails.
                recycle()
            }
        }
    }

    fun setText(text: TextValue2) {
        UiUtils.setTextFromProvider(binding.second as AppCompatTextView, text)
    }

    fun setIcon(@DrawableRes icon: Int?, @ColorInt iconColor: Int?) {
        // A null icon clears all four compound drawables; otherwise the drawable is built at 24 dp
        // with the given colour and set at the start.
        if (icon != null) {
            val context = (binding.root as ButtonWithIconView).context
            val drawable = context.getTintedDrawable(icon, iconColor, UiUtils.dpToPx(24))
            (binding.second as AppCompatTextView).setDrawables(start = drawable)
        } else {
            (binding.second as AppCompatTextView).setCompoundDrawables(null, null, null, null)
        }
    }


    /**
     * The text view gets the selected state too, so a selector on its text or icon follows this
     * view.
     */
    override fun setSelected(selected: Boolean) {
        (binding.second as AppCompatTextView).isSelected = selected
        super.setSelected(selected)
    }

    /**
     * While loading, taps are ignored, the progress bar shows and the text view is set to GONE;
     * false restores both and makes the view clickable again.
     */
    fun setProgress(isLoading: Boolean) {
        isClickable = !isLoading
        (binding.first as ProgressBar).isVisible = isLoading
        (binding.second as AppCompatTextView).isVisible = !isLoading
    }
}
