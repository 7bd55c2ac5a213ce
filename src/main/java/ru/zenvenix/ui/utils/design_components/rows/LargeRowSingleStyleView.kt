/*
 * Shows a large row with a left icon, a title, an optional description and a right icon. It is
 * configured first from XML attributes and later from a CardModel through setup. init inflates the
 * layout, checks five child views, builds the binding and installs default callbacks. It also
 * registers two delayed click listeners, one on the row and one on the right icon. setup replaces
 * only the texts, icons, colors and the dataTag and actionHandler fields, so the listeners
 * registered in init stay in place.
 */
package ru.zenvenix.ui.utils.design_components.rows

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ui.binding.MultiLayoutBinding
import app.paging.DefaultCallback
import com.bumptech.glide.Glide
import app.state4.Res
import app.state4.TextValue
import app.state4.TextValue2
import app.state4.UiUtils
import app.state4.UiUtils.getDrawable
import androidx.core.content.ContextCompat
import app.dispatch.SwitchFunction
import logging.Logger
import app.ui.models.CardModel
import app.ui.models.RowIcon
import app.ui.models.RowTapAction
import app.ui.models.TextHolder
import app.ui.models.ValueItem
import ru.zenvenix.R
import feedback.ui.ComponentAdapter
import views.ViewLookup

class LargeRowSingleStyleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding: MultiLayoutBinding
    /**
     * Holds the row's click callback; init sets it to DefaultCallback(13) and setup replaces it
     * with model.onClickListener.
     */
    @JvmField
    var dataTag: (() -> Any?)? = null
    /**
     * Holds the right-icon callback; init sets SwitchFunction(17) and setup replaces it with
     * model.onRightIconClick.
     */
    @JvmField
    var actionHandler: ((Any?) -> Any?)? = null

    init {
        // 2. Надуваем вью через LayoutInflater
        LayoutInflater.from(context).inflate(R.layout.view_large_row_single_style, this)

        // 3. Находим все вью по ID
        val ivIcon = ViewLookup.findChildViewById(this, R.id.iv_icon) as ImageView?
        val ivAction = ViewLookup.findChildViewById(this, R.id.iv_right_icon) as ImageView?
        val llContent = ViewLookup.findChildViewById(this, R.id.ll_content) as LinearLayout?
        val tvDescription = ViewLookup.findChildViewById(this, R.id.tv_description) as TextView?
        val tvTitle = ViewLookup.findChildViewById(this, R.id.tv_title) as TextView?

        // 4. Защитный блок валидации (Null-Safety)
        if (ivIcon == null || ivAction == null || llContent == null || tvDescription == null || tvTitle == null) {
            // Reports the first missing view in check order, for example iv_right_icon when only
            // it and tv_title are absent.
            val missingId = if (ivIcon == null) R.id.iv_icon
            else if (ivAction == null) R.id.iv_right_icon
            else if (llContent == null) R.id.ll_content
            else if (tvDescription == null) R.id.tv_description
            else R.id.tv_title

            ComponentAdapter.throwNullPointer("Missing required view with ID: " + getResources().getResourceName(missingId))
        }

        // 5. Привязываем ViewBinding вручную
        // The TextView third argument selects the constructor that puts the title in divider, the
        // right icon in description and the description in title, where the setters below read them.
        binding = MultiLayoutBinding(this, ivIcon, tvTitle, ivAction, tvDescription, 25)

        dataTag = DefaultCallback(13)
        actionHandler = SwitchFunction(17)

        this.setPadding(
            UiUtils.dpToPx(12), UiUtils.dpToPx(16), UiUtils.dpToPx(12),
            UiUtils.dpToPx(16)
        )
        // The row is registered with RowTapAction index 0 and the right icon with index 1, both
        // with 300L as the delay.
        UiUtils.setClickListenerWithDelay(
            this, 300L,
            RowTapAction(this, 0)::invoke
        )

        // "Вешаем" клик по второй иконке
        ivAction!!.setId(View.generateViewId())
        UiUtils.setClickListenerWithDelay(
            ivAction, 300L,
            RowTapAction(this, 1)::invoke
        )

        // 7. Читаем стандартные значения из XML
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.LargeRowSingleStyleView, 0, 0)
        try {
            val resId = a.getResourceId(R.styleable.LargeRowSingleStyleView_icon, 0)
            // With no icon attribute setLeftIcon is not called, so the left icon keeps whatever
            // the layout defines.
            if (resId != 0) {
                setLeftIcon(ValueItem(Res(resId, null)))
            }

            // Читаем Title из атрибутов XML
            val titleStr = a.getString(R.styleable.LargeRowSingleStyleView_title)
            val title = if (titleStr != null) titleStr else ""
            setTitle(TextValue(title))

            // Читаем Description из атрибутов XML
            val descStr = a.getString(R.styleable.LargeRowSingleStyleView_description)
            val desc = if (descStr != null) descStr else ""
            setDescription(TextValue(desc))

            // Стрелочка или кнопка
            val isNeedShowArrowRight =
                a.getBoolean(R.styleable.LargeRowSingleStyleView_isNeedShowArrowRight, true)
            // The arrow is shown unless the attribute is set to false, because getBoolean defaults
            // to true here.
            setNeedShowArrowRight(isNeedShowArrowRight)
        } finally {
            a.recycle()
        }
    }

    private fun setNeedShowArrowRight(isNeedShowArrowRight: Boolean) {
        (binding.description as ImageView?)!!.visibility = if (isNeedShowArrowRight) VISIBLE else GONE
    }

    /**
     * A null model hides the icon. A ValueItem resolves its Res value to a Drawable, a
     * TextHolder's text is loaded with Glide, and any other type is reported to Logger while the
     * icon stays visible.
     */
    private fun setLeftIcon(leftIconModel: RowIcon?) {
        val icon = binding.icon

        (icon as ImageView?)!!.visibility = if (leftIconModel != null) VISIBLE else GONE
        if (leftIconModel != null) {
            // Если это ресурс — берём Drawable
            if (leftIconModel is ValueItem) {
                val drawable = leftIconModel.value.getDrawable(icon.context)
                // When the Drawable resolves to null, the image from a previous call is kept.
                if (drawable != null) {
                    icon.setImageDrawable(drawable)
                }
            }
            // Если это url — грузим через Glide
            else if (leftIconModel is TextHolder) {
                Glide.with(icon).load(
                    leftIconModel.text
                ).into(icon)
            } else {
                Logger.reportUnexpected()
            }
        }
    }

    fun setup(model: CardModel) {
        val id = model.viewId

        val cacheBinding = binding

        // The root is this view, so a non-null viewId becomes this row's ID; a null viewId leaves
        // the current ID unchanged.
        if (id != null) {
            (cacheBinding.root as LargeRowSingleStyleView?)!!.id = id.toInt()
        }

        setTitle(model.title)
        setDescription(model.description)
        setLeftIcon(model.leftIcon)
        setRightIcon(model.rightIconRes)

        dataTag = model.onClickListener
        actionHandler = model.onRightIconClick

        // Both branches set a color, so a reused row never keeps the color from an earlier model:
        // success_700 when the description is marked colored, grey_700 otherwise.
        if (model.isColoredDescription) {
            (cacheBinding.title as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.success_700
                )
            )
        } else {
            (cacheBinding.title as TextView?)!!.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.grey_700
                )
            )
        }
    }

    /**
     * A resId of 0 hides the right icon and still passes 0 to setImageResource, which leaves the
     * view without a drawable.
     */
    private fun setRightIcon(resId: Int) {
        val icon = binding.description

        (icon as ImageView?)!!.visibility = if (resId != 0) VISIBLE else GONE
        icon.setImageResource(resId)
    }

    /**
     * The description must be non-null because of the !! call; text that resolves to an empty
     * string hides the view instead of showing blank space.
     */
    private fun setDescription(description: TextValue2?) {
        val text = description!!.resolve(this.context)

        if (text.length > 0) {
            (binding.title as TextView?)!!.visibility = VISIBLE
            (binding.title as TextView?)!!.text = text
        } else {
            (binding.title as TextView?)!!.visibility = GONE
        }
    }

    /**
     * The divider slot holds the title view, as the binding comment in init describes, and a null
     * title throws at the !! call.
     */
    private fun setTitle(title: TextValue2?) {
        (binding.divider as TextView?)!!.text = title!!.resolve(this.context)
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
