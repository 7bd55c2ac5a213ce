/*
 * Runs one of three actions, chosen by kind, using the values captured in target and arg1 to arg3,
 * each cast to the type that branch expects. Kind 0 asks a delivery card's loader to load content.
 * Kind 1 toggles a dropdown: it flips its expanded flag, rotates the icon and animates the title's
 * height open or closed over 100 ms. Any other kind replaces the range animation in a
 * FloatRangeState, but only when the requested endpoints differ from the stored ones. Arguments
 * that do not match the kind fail their casts with ClassCastException.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import app.dispatch3.DropdownModel
import app.core2.SdkFactory
import app.di5.FloatRangeState
import app.transition.RangeAnimation
import app.di5.TimedSource
import app.di5.TransitionUtils
import callback.Callback
import kotlin.jvm.internal.Ref
import ui.binding.MultiLayoutBinding
import viewanim.HeightEndListener
import viewanim.HeightUpdateListener

/**
 * Один класс для нескольких действий [Callback].
 *
 * Вид действия задаётся [kind], захваченные значения
 * передаются через [target], [arg1], [arg2] и [arg3].
 */
class ActionLambda(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int
) : Callback {
    /**
     * Every kind other than 0 or 1 falls into the range branch, so the caller must pass arguments
     * in the order that branch casts them.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val deliveryCard = target as DeliveryType
                val context = arg1 as String
                val variant = arg2 as String
                val type = arg3 as String
                // Only the text before the first dot of variant is passed, so "card.v2" becomes
                // "card", and a variant with no dot is passed whole.
                return deliveryCard.loader.load(
                    context,
                    variant.split(".")[0],
                    type
                )
            }

            1 -> {
                val dropdownModel = target as DropdownModel
                val rotation = arg1 as Ref.FloatRef
                val viewHolder = arg2 as MultiLayoutBinding
                val option = arg3 as SdkFactory
                dropdownModel.expanded = !dropdownModel.expanded
                // The angle is written into the shared FloatRef so the caller keeps the icon's
                // current rotation: 180 when expanded, 0 when collapsed.
                rotation.element = if (dropdownModel.expanded) 180f else 0f
                viewHolder.icon.animate().rotation(rotation.element)

                val textView = viewHolder.title
                if (dropdownModel.expanded) {
                    // The title is measured at the parent's exact width with unspecified height to
                    // get its full wrapped height before it is laid out.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        (textView.parent as View).width,
                        View.MeasureSpec.EXACTLY
                    )
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    textView.measure(widthSpec, heightSpec)
                    val targetHeight = textView.measuredHeight

                    // Setting the height to 0 first makes the expand animation grow the view from
                    // nothing up to targetHeight.
                    textView.layoutParams.height = 0
                    textView.requestLayout()
                    val anim = ValueAnimator.ofInt(0, targetHeight)
                    anim.addUpdateListener(
                        HeightUpdateListener(textView, 0)
                    )
                    anim.addListener(HeightEndListener(textView, 1))
                    anim.duration = 100
                    anim.start()
                    textView.visibility = View.VISIBLE
                } else {
                    // Collapsing starts from the last measured height and animates down to 0.
                    val anim = ValueAnimator.ofInt(textView.measuredHeight, 0)
                    anim.addUpdateListener(HeightUpdateListener(textView, 1))
                    anim.addListener(HeightEndListener(textView, 0))
                    anim.duration = 100
                    anim.start()
                }
                return Unit

            }

            else -> {
                val targetFrom = target as Float
                val state = arg1 as FloatRangeState
                val targetTo = arg2 as Float
                val timedSource = arg3 as TimedSource
                // Repeated calls with the same endpoints leave the current animation and its flags
                // untouched.
                if (!targetFrom.equals(state.from) || !targetTo.equals(state.to)) {
                    state.from = targetFrom
                    state.to = targetTo
                    state.animatable = RangeAnimation(
                        timedSource,
                        TransitionUtils.floatConverter,
                        targetFrom,
                        targetTo,
                        null
                    )
                    state.scope.isRunning.setValue(true)
                    state.initialized = false
                    state.animating = true
                }
                return Unit
            }
        }
    }
}
