/*
 * Shows a horizontal row with a left icon, a title and an optional subtitle. The row is filled
 * from a TitleModel through setup, or setTitle changes only the title. The init block inflates the
 * layout and checks that all four child views exist. It then wraps the icon and both text views in
 * a FeedbackCheckButtonBinding, and every later method reads its views through that binding. setup
 * chooses between a tinted resource icon and a Glide-loaded partnerIcon, sets the texts and
 * padding, and attaches a delayed click handler tied to the given model.
 */
package ru.zenvenix.ui.utils.design_components.rows

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ui.binding.FeedbackCheckButtonBinding
import com.bumptech.glide.Glide
import app.state4.TextValue2
import app.state4.UiUtils
import androidx.core.content.ContextCompat
import app.dispatch.SwitchDispatcher2
import app.ui.models.TitleModel
import ru.zenvenix.R
import feedback.ui.ComponentAdapter
import views.ViewLookup

class AddressInputRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, 0) {
    private val binding: FeedbackCheckButtonBinding

    /**
     * Writes to the binding's separator view, which is the same view setup fills with model.title.
     */
    fun setTitle(title: TextValue2) {
        (binding.separator as AppCompatTextView?)!!.text = title.resolve(this.context)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_address_input_row, this)
        val ivArrow = ViewLookup.findChildViewById(this, R.id.iv_arrow_right) as AppCompatImageView?
        val ivIcon = ViewLookup.findChildViewById(this, R.id.iv_icon) as AppCompatImageView?
        val tvSubtitle = ViewLookup.findChildViewById(this, R.id.tv_subtitle) as AppCompatTextView?
        val tvTitle = ViewLookup.findChildViewById(this, R.id.tv_title) as AppCompatTextView?
        if (ivArrow == null || ivIcon == null || tvSubtitle == null || tvTitle == null) {
            // Picks the first missing view in check order, so with both iv_icon and tv_title
            // absent the message names iv_icon.
            val missingId =
                if (ivArrow == null) R.id.iv_arrow_right else if (ivIcon == null) R.id.iv_icon else if (tvSubtitle == null) R.id.tv_subtitle else R.id.tv_title
            ComponentAdapter.throwNullPointer("Missing required view with ID: " + getResources().getResourceName(missingId))
        }
        binding = FeedbackCheckButtonBinding(this, ivIcon, tvSubtitle, tvTitle)
        this.minimumHeight = UiUtils.dpToPx(48)
        this.orientation = HORIZONTAL
        setBackgroundResource(R.drawable.bg_address_input_row)
    }

    fun setup(model: TitleModel) {
        val textSize = model.textSize
        val gravity = model.gravity
        val subTitle = model.subtitle
        val iconTint = model.iconTint
        val iconRes = model.iconRes
        val partnerIcon = model.partnerIcon

        val binding = this.binding
        // Нет url — ставим ресурс иконки и настраиваем tint
        if (partnerIcon == null || partnerIcon.length == 0) {
            (binding.icon as AppCompatImageView)!!.setImageResource(iconRes)
            // When iconTint is present the resource is recolored with SRC_IN; otherwise any tint
            // left by an earlier setup call is cleared.
            val icon = binding.icon as AppCompatImageView?
            if (iconTint != null) icon!!.setColorFilter(
                ContextCompat.getColor(
                    this.context,
                    iconTint
                ), PorterDuff.Mode.SRC_IN
            )
            else icon!!.clearColorFilter()
        } else {
            // Очищаем дефолтный tint перед загрузкой цветного логотипа
            val ivLeftIcon = binding.icon as AppCompatImageView?
            ivLeftIcon!!.clearColorFilter()
            // Glide loads the partnerIcon string and falls back to iconRes when the load fails.
            Glide.with(ivLeftIcon).load(partnerIcon)
                .error(iconRes).into(ivLeftIcon)
        }

        val titleTextView = binding.separator as AppCompatTextView?
        val subTitleTextView = binding.title as AppCompatTextView?
        val textColor = model.textColor
        val title = model.title

        titleTextView!!.setText(title.resolve(this.context))
        titleTextView.setTextColor(ContextCompat.getColor(this.context, textColor))
        // A null subtitle clears the text and hides the view, while a non-null subtitle that
        // resolves to empty text stays VISIBLE.
        subTitleTextView!!.setText(if (subTitle == null) null else subTitle.resolve(this.context))
        subTitleTextView.setVisibility(if (subTitle != null) VISIBLE else GONE)
        // model.textSize is passed unconverted as the top and bottom padding, while the sides use
        // UiUtils.dpToPx(12).
        setPaddingRelative(UiUtils.dpToPx(12), textSize, UiUtils.dpToPx(12), textSize)
        setGravity(gravity)

        // Each click builds a new SwitchDispatcher2 from this model and 25 and invokes it, with
        // 300L passed as the delay.
        UiUtils.setClickListenerWithDelay(
            this, 300L,
            { SwitchDispatcher2(model, 25).invoke() }
        )
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
