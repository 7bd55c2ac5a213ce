/*
 * Renders a loyalty level card with a title, description, from and to values, a progress line
 * loader, an icon and an optional button. The constructor inflates the layout into this
 * ConstraintLayout, binds the child views by id, applies padding and background, and reads
 * showTitle and showButton from the GalveTraCard styleable. bind then fills the views from a
 * LoyaltyLevelModel. On the last level, when AppConfig.current is an AppConfig, it hides the
 * values, description and loader and removes the button's top margin. Button clicks are forwarded
 * to the replaceable onButtonClickListener.
 */
package ru.zenvenix.feature.bonus_program.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.net.AppConfig
import app.state4.UiUtils
import app.state4.UiUtils.bindImage
import app.loyalty.LoyaltyLevelModel
import ru.zenvenix.R
import ru.zenvenix.ui.utils.design_components.button.ButtonView
import ru.zenvenix.ui.utils.design_components.line_loader.LineLoaderView
import uikit.setClickListenerWithDelay
import viewbinding.BonusCardLevelUpBinding
import viewutils.ViewUtils

class BonusCardInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Builds the binding by hand: children are looked up by id in order, and the first missing one
     * ends the run block with null, which raises a NullPointerException naming that id's resource.
     */
    private val binding: BonusCardLevelUpBinding =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_bonus_card_level_up, this)
            .let { view ->
                // id последней искомой view попадает в текст исключения, если она не найдена
                var id = R.id.button
                run views@{
                    val button = ViewUtils.findChildViewById(view, id) as ButtonView? ?: return@views null
                    id = R.id.description
                    val description = ViewUtils.findChildViewById(view, id) as AppCompatTextView? ?: return@views null
                    id = R.id.from_value
                    val fromValue = ViewUtils.findChildViewById(view, id) as AppCompatTextView? ?: return@views null
                    id = R.id.icon
                    val icon = ViewUtils.findChildViewById(view, id) as AppCompatImageView? ?: return@views null
                    id = R.id.line_loader
                    val lineLoader = ViewUtils.findChildViewById(view, id) as LineLoaderView? ?: return@views null
                    id = R.id.need_value
                    val needValue = ViewUtils.findChildViewById(view, id) as AppCompatTextView? ?: return@views null
                    id = R.id.title
                    val title = ViewUtils.findChildViewById(view, id) as AppCompatTextView? ?: return@views null
                    id = R.id.values_layout
                    val valuesLayout = ViewUtils.findChildViewById(view, id) as LinearLayoutCompat? ?: return@views null
                    BonusCardLevelUpBinding(
                        view, button, description, fromValue, icon, lineLoader, needValue, title, valuesLayout
                    )
                } ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
    /**
     * Invoked by the button's click listener; the default does nothing, so callers assign it to
     * react to clicks.
     */
    var onButtonClickListener: () -> Any? = { }

    init {
        // Applies 16 dp of padding on every side of the inflated root.
        val padding = UiUtils.dpToPx(16)
        binding.root.setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.bg_round_16)
        // Both flags default to false, so the title and the button stay hidden unless the XML
        // enables them; the TypedArray is recycled in finally even if reading fails.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GalveTraCard,
            INITIAL_VALUE,
            INITIAL_VALUE
        ).apply {
            try {
                //скрываем или отображаем заголовок
                binding.title.isVisible = getBoolean(R.styleable.GalveTraCard_showTitle,
                    false)
                //показываем или скрываем кнопку
                binding.button.isVisible =
                    getBoolean(R.styleable.GalveTraCard_showButton, false)
            } finally {
                recycle()
            }
        }
        // The listener property is read at click time, so assigning it after init still takes
        // effect; 300 ms is passed as the delay.
        binding.button.setClickListenerWithDelay(300L) {
            onButtonClickListener.invoke()
        }
    }

    fun bind(model: LoyaltyLevelModel) {
        val icon = model.icon
        val lineLoaderModel = model.lineLoaderModel
        val isLast = model.isLastLoyaltyLevel
        // The color is resolved against this view's context and applied to both value texts.
        val color = model.textColor.resolve(context)

        // A null title leaves the previous text in place rather than clearing it.
        model.title?.let {
            binding.title.text = it
        }
        binding.description.text = model.description
        UiUtils.setTextFromProvider(binding.fromValue, model.from)
        binding.fromValue.setTextColor(color)
        UiUtils.setTextFromProvider(binding.needValue, model.to)
        binding.needValue.setTextColor(color)
        // Without a loader model, the loader is hidden and its state is left untouched.
        binding.lineLoader.isVisible = lineLoaderModel != null
        if (lineLoaderModel != null) binding.lineLoader.setLoaderState(lineLoaderModel)

        //устанавливаем изображение из модели
        if (icon != null) {
            binding.icon.bindImage(icon)
        }
        // A null icon hides the image view, but the previously bound image is not cleared.
        binding.icon.isVisible = icon != null

        //скрываем значения, описание и линию загрузки на последнем уровне
        val isTopLoyaltyLevel = isLast && (AppConfig.current is AppConfig)
        // This runs after the loader visibility set above and overrides it: the top level hides
        // all three views, and any other level shows all three.
        listOf<View>(
            binding.valuesLayout, binding.description, binding.lineLoader
        ).forEach { it.isVisible = !isTopLoyaltyLevel }

        //определяем отступ сверху кнопки с учётом описания и линии загрузки
        val buttonMargin = when {
            // For example, the last level gets a top margin of 0 and any other level gets 16 dp.
            isLast && AppConfig.current is AppConfig -> INITIAL_VALUE
            else -> UiUtils.dpToPx(16)
        }
        binding.button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(0, buttonMargin, 0, 0)
        }
        // обращение к current проверяет, что конфигурация инициализирована
        if (isLast) AppConfig.current
        // needValue is made visible on every bind, whatever the level.
        binding.needValue.isVisible = true
    }

    companion object {
        /**
         * Serves as the zero style attribute and style resource in obtainStyledAttributes, and as
         * the top-level button margin.
         */
        const val INITIAL_VALUE = 0
    }

}
