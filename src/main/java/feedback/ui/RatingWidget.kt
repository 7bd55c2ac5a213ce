/*
 * Builds a rating control as a SeekBar drawn over a row of numbered position labels, one per
 * rating in field.ratingCount. The constructor makes three thumb drawables, installs the first,
 * tints the track and inflates the labels, wrapping each in a RatingItemView. It then sizes the
 * row and the seek bar range at once if the seek bar is already laid out, and otherwise defers the
 * same work to a RatingLayoutListener. In both paths the ProgressChangeListener is attached only
 * after max and progress are set.
 */
package feedback.ui

import android.content.res.ColorStateList
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.FeedbackDrawableBuilder
import app.color.ColorMath
import androidx.core.content.ContextCompat as ColorCompat
import app.core.LayerBuilder
import app.view.ViewUtils
import feedback.shared.sdk.api.network.entities.Field
import ru.ixrenia.pub.sdk.UxFbColor
import ru.ixrenia.sdk.R
import kotlin.jvm.internal.Ref

class RatingWidget(@JvmField val holder: RatingWrapperBinding, @JvmField val config: ThemeProvider, @JvmField val selectionListener: SmilesListener, val field: Field) {
    var hasLayoutPass = false
    /**
     * All three drawables share the same layers and differ only in ring colour: the icon colour
     * here, the main colour for highlight and the error colour for lowlight.
     */
    @JvmField val thumbDrawable: LayerDrawable
    @JvmField val highlightDrawable: LayerDrawable
    @JvmField val lowlightDrawable: LayerDrawable
    @JvmField var tracking = false
    /** Set while the field shows its error: the labels then keep their plain colour until the next drag. */
    @JvmField var snapping = false
    @JvmField var currentValue: Int? = null
    /**
     * One entry per label, in rating order 1..count, filled during construction.
     */
    @JvmField val ratingItems = ArrayList<RatingItemView>()
    val seekBarListener = ProgressChangeListener(this)

    init {
        thumbDrawable = createTrackDrawable(
            (config.iconColor().value as UxFbColor).intValue,
            (config.controlIconColor().value as UxFbColor).intValue,
            (config.iconColor().value as UxFbColor).intValue
        )
        highlightDrawable = createTrackDrawable(
            (config.mainColor().value as UxFbColor).intValue,
            (config.controlIconColor().value as UxFbColor).intValue,
            (config.iconColor().value as UxFbColor).intValue
        )

        lowlightDrawable = createTrackDrawable(
            (config.errorColorPrimary().value as UxFbColor).intValue,
            (config.controlIconColor().value as UxFbColor).intValue,
            (config.iconColor().value as UxFbColor).intValue
        )

        // Holds the last inflated label so the width check can read it, whether now or later
        // inside RatingLayoutListener.
        val lastPositionView = Ref.ObjectRef<View?>()

        // Runs before sizing, so the middle progress it sets uses the seek bar's max at that
        // moment.
        setThumbDrawable(thumbDrawable)
        // The track gets the icon colour at alpha 77 of 255.
        setTrackTint(
            ColorMath.setAlphaComponent(
                (config.iconColor().value as UxFbColor).intValue,
                77
            )
        )

        // With a null or zero ratingCount the range is empty, so no labels or items are created.
        for (index1 in 1..getRatingCount()) {
            // Inflating with attach true returns the parent, so the new label is fetched as the
            // row's last child.
            LayoutInflater.from((holder.ratingBinding.positionsLayout as LinearLayout).context).inflate(R.layout.feedback_form_rating_widget_position_layout, (holder.ratingBinding.positionsLayout as LinearLayout), true)
            (((holder.ratingBinding.positionsLayout as LinearLayout).getChildAt((holder.ratingBinding.positionsLayout as LinearLayout).childCount - 1) as AppCompatTextView?)?.let { lastPositionView.element = it
                it.setTextColor((config.tertiaryTextColor().value as UxFbColor).intValue)
            ratingItems.add(
                RatingItemView(
                    it,
                    index1,
                    (holder.ratingBinding.positionsLayout as LinearLayout),
                    config
                )
            )
            })
        }
        getSeekBar().let {
            // Sizing happens now only when a finished layout exists; otherwise the widths read
            // below would not be final.
            if (it.isLaidOut && !it.isLayoutRequested) {

                (holder.ratingBinding.positionsLayout as LinearLayout).layoutParams?.let { layoutParams ->
                    if ((lastPositionView.element?.measuredWidth ?: Int.MAX_VALUE) < ViewUtils.dpToPx(48) && getRatingCount() > 1
                    ) {
                        // Same rule as in RatingLayoutListener: a narrow last label widens the row
                        // by one extra position's share of the seek bar width less 48 dp.
                        val s = getSeekBar().width - ViewUtils.dpToPx(48)
                        (layoutParams as ConstraintLayout.LayoutParams).width = s + (s / (getRatingCount() - 1))
                        getSeekBar().max = (layoutParams.width)
                    } else  {
                        getSeekBar().max = ((holder.ratingBinding.positionsLayout as LinearLayout).measuredWidth)
                    }
                    getSeekBar().progress = (getSeekBar().max / 2)
                    // Progress changes made before this line are not reported to the listener.
                    getSeekBar().setOnSeekBarChangeListener(seekBarListener)
                    (holder.ratingBinding.positionsLayout as LinearLayout).weightSum = (getRatingCount().toFloat())
                    (holder.ratingBinding.positionsLayout as LinearLayout).layoutParams = (layoutParams)
                    (holder.ratingBinding.positionsLayout as LinearLayout).setVisibility(View.VISIBLE)
                }
                for ((_, item) in ratingItems.withIndex()) {
                    item.updateStyle(getSeekBar().progress, false, false)
                }
            } else {
                it.addOnLayoutChangeListener(RatingLayoutListener(this, lastPositionView))
            }
        }
    }

    /**
     * A null rating count is treated as zero.
     */
    fun getRatingCount(): Int {
        return field.ratingCount ?: 0
    }

    /**
     * Stacks four layers: an outer layer in the ring colour at alpha 77 with a 48 dp size passed
     * to n, a solid ring-colour layer, an inner-colour layer, and the arrows icon. setInsets is
     * called with 4, 8 and 18 dp between them.
     */
    fun createTrackDrawable(ringColor: Int, innerColor: Int, iconColor: Int): LayerDrawable {
        val arrowsDrawable = ColorCompat.getDrawable(
            holder.root.context,
            R.drawable.feedback_ic_thumb_arrows
        )!!
        val builder = LayerBuilder(7, false)
        val outerLayer = FeedbackDrawableBuilder()
        val outerShape = outerLayer.b as ShapeParams
        outerShape.shape = 1
        outerShape.solidColor = ColorMath.setAlphaComponent(ringColor, 77)
        outerLayer.n(ViewUtils.dpToPx(48))
        builder.addLayer(outerLayer.h())

        val ringLayer = FeedbackDrawableBuilder()
        val ringShape = ringLayer.b as ShapeParams
        ringShape.shape = 1
        ringShape.solidColor = ringColor
        builder.addLayer(ringLayer.h())
        builder.setInsets(ViewUtils.dpToPx(4))
        val innerLayer = FeedbackDrawableBuilder()
        val innerShape = innerLayer.b as ShapeParams
        innerShape.shape = 1
        innerShape.solidColor = innerColor
        builder.addLayer(innerLayer.h())

        builder.setInsets(ViewUtils.dpToPx(8))
        val iconLayer = FeedbackDrawableBuilder()
        // The icon is tinted before it is added as a layer.
        arrowsDrawable.setTintList(ColorStateList.valueOf(iconColor))
        iconLayer.d = arrowsDrawable
        builder.addLayer(iconLayer.h())

        builder.setInsets(ViewUtils.dpToPx(18))

        return builder.buildDrawable()
    }

    fun setTrackTint(color: Int) {
        getSeekBar().progressDrawable.setTintList(ColorStateList.valueOf(color))
    }

    fun setThumbDrawable(drawable: LayerDrawable) {
        getSeekBar().thumb = drawable
        getSeekBar().thumbOffset = 0
        // Setting 0 first means the middle value is always a change, even when progress already
        // sat at the middle; with max 100 it ends at 50.
        getSeekBar().progress = 0
        getSeekBar().progress = getSeekBar().max / 2
    }

    fun getSeekBar(): SeekBar {
        return holder.ratingBinding.seekBar as SeekBar
    }
}
