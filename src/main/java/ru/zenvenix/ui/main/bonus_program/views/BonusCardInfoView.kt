/*
 * Binds one bonus card's data into a card view and decides which of its parts are visible. XML
 * attributes are read once, in the constructor. bindCardInfo can then be called repeatedly with
 * new models. Compact models in column layout mode hide the value row, the description and the
 * progress bar, and remove the button's top margin. Button taps reach whatever listener was last
 * passed to setOnButtonClickListener.
 */
package ru.zenvenix.ui.main.bonus_program.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import bonuscard.BonusCardInfo
import clicks.setOnClickDebounceListener
import dimens.dpToPx
import layout.currentLayoutMode
import layoutmode.ColumnLayoutMode
import listeners.ButtonClickListener
import ru.zenvenix.R
import ru.zenvenix.databinding.ViewBonusCardLevelUpBinding
import textviews.bindText

/**
 * Compound view that inflates view_bonus_card_level_up into itself. The GalveTraCard
 * attributes choose whether the title and button are shown.
 */
class BonusCardInfoView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs, 0) {

    private val binding: ViewBonusCardLevelUpBinding

    /**
     * Stays null until setOnButtonClickListener is called, so taps before that do nothing.
     */
    private var buttonClickListener: ButtonClickListener? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this view as root attaches the layout's children directly to it. bind
        // then looks those children up.
        binding = ViewBonusCardLevelUpBinding.bind(
            layoutInflater.inflate(R.layout.view_bonus_card_level_up, this)
        )

        // Passing 0 for the default style attribute and resource means only the XML attributes and
        // the theme apply. Both flags default to false, so the title and button stay hidden unless
        // they are set to true.
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GalveTraCard,
                INITIAL_VALUE,
                INITIAL_VALUE,
            )

        try {

            binding.title.visibility = if (attributes.getBoolean(
                    R.styleable.GalveTraCard_showTitle,
                    false,
                )
            ) VISIBLE
            else GONE

            binding.button.visibility = if (attributes.getBoolean(
                    R.styleable.GalveTraCard_showButton,
                    false,
                )
            ) {
                VISIBLE
            } else {
                GONE
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            attributes.recycle()
        }

        // Repeated taps within 300 ms are ignored
        setOnClickDebounceListener(300L, binding.button) {
            buttonClickListener?.onClick()
        }
    }

    fun bindCardInfo(model: BonusCardInfo) = with(binding) {
        // The colour is resolved once against this view's context and applied to both value texts.
        val colorInt = model.color.resolveColor(context)
        // A null title leaves whatever text the title already had, including one from an earlier
        // bind.
        model.title?.let {
            title.setText(it)
        }
        description.setText(model.description)
        fromValue.apply {
            bindText(model.fromValue)
            setTextColor(colorInt)
        }
        needValue.apply {
            bindText(model.needValue)
            setTextColor(colorInt)
        }
        lineLoader.apply {
            // The progress bar is shown and bound only when progress is non-null.
            visibility = if (model.progress != null) {
                VISIBLE
            } else {
                GONE
            }
            model.progress?.let {
                bindProgress(it)
            }
        }
        // Example: with isCompact true in column mode, the three views below are set to GONE,
        // overriding the progress visibility set above. With isCompact false, or in any other
        // layout mode, all three are shown.
        val isColumnMode = model.isCompact && currentLayoutMode() is ColumnLayoutMode
        listOf(valuesLayout, description, lineLoader).forEach {
            it.visibility = if (isColumnMode.not()) {
                VISIBLE
            } else {
                GONE
            }
        }
        // The top margin is 0 in compact column mode; otherwise it is 16 dp converted to pixels.
        val buttonTopPadding =
            if (model.isCompact && currentLayoutMode() is ColumnLayoutMode) {
                INITIAL_VALUE
            } else {
                dpToPx(16)
            }
        // The parent must supply margin layout params or this cast throws. Assigning them back to
        // the button lets the new margin take effect.
        val buttonLayoutParams =
            (button.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(INITIAL_VALUE, buttonTopPadding, INITIAL_VALUE, INITIAL_VALUE)
            }
        button.apply {
            layoutParams = buttonLayoutParams
        }
        if (model.isCompact && currentLayoutMode() is ColumnLayoutMode) {
            needValue.visibility = VISIBLE
        } else {
            needValue.visibility = VISIBLE
        }
    }

    fun setOnButtonClickListener(listener: ButtonClickListener) {
        buttonClickListener = listener
    }

    companion object {
        /**
         * Zero is used both for the style lookups in init and for the button's fixed margins.
         */
        private const val INITIAL_VALUE = 0
    }
}
