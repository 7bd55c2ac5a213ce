/*
 * Runs one of several callback bodies, chosen by variant, and casts root, target and extra to
 * whatever that body needs. If the arguments have the wrong types for the variant, the cast fails
 * with ClassCastException. The bodies place an element with a z-index, settle a future from a
 * finished Deferred, route touch events, fade out a preview card, publish inset rulers, or apply a
 * combined modifier to a fragment. Every body returns Unit.
 */
package app.ui.transform

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.compose.ui.layout.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.concurrent.FutureCompleter
import app.preview.FadeOutListener
import app.preview.PreviewController
import app.preview.binding.CardBinding
import app.ui.foundation.LayeredNode
import app.ui.foundation.ZIndexNode
import app.ui.interop.TouchDispatchTracker
import app.ui.layout.InsetsRulerGroup
import app.ui.layout.InsetsRulerLayout
import app.ui.layout.InsetsRulerNode
import app.ui.layout.InsetsValues
import app.ui.layout.PlacedElement
import app.ui.layout.PlacingScope
import app.ui.layout.RectRulers
import app.ui.node.RulerScope
import app.ui.node.ViewModelFragment
import app.ui.pointer.TouchInteropFilter
import app.ui.pointer.ViewDispatchState
import app.ui.runtime.MutableValueState
import app.ui.unit.OffsetMath
import app.util2.PackedUnits
import com.google.android.material.card.MaterialCardView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

// One class holding several lambda bodies; [variant] selects the body that runs.
 internal class DispatchLambda(val variant: Int, val target: Any?, val extra: Any?) : (Any?) -> Any {
     override fun invoke(root: Any?): Any = when (variant) {
         // Variant 0: calls prepare on the scope before placing the element.
         0 -> {
             val scope = root as PlacingScope
             val placeable = target as PlacedElement
             val zIndex = (extra as ZIndexModifier).zIndex
             val origin = 0L
             scope.prepare(placeable)
             // With origin 0, both halves of the packed value are 0, so the element lands exactly
             // at its apparentOffset.
             placeable.placeAt(PackedUnits.plus((origin and 0xffffffffL) or (origin shl 32), placeable.apparentOffset), zIndex, null)
             Unit
         }
         // Variant 1: settles the completer's future by cancelling it, failing it, or setting its
         // value, depending on how the Deferred ended.
         1 -> {
             val error = root as Throwable?
             val completer = target as FutureCompleter
             if (error != null) {
                 if (error is CancellationException) {
                     // attemptedSetting is set even when no future is present or the attempt
                     // fails. The three fields are cleared only when the delegate accepts the
                     // outcome.
                     completer.attemptedSetting = true
                     val future = completer.future
                     if (future != null && future.delegate.cancel(true)) {
                         completer.tag = null
                         completer.future = null
                         completer.cancellationFuture = null
                     }
                 } else {
                     completer.attemptedSetting = true
                     val future = completer.future
                     if (future != null && future.delegate.setException(error)) {
                         completer.tag = null
                         completer.future = null
                         completer.cancellationFuture = null
                     }
                 }
             } else {
                 // A null error means the Deferred completed normally, so getCompleted returns its
                 // value; it throws if the Deferred has not completed.
                 val completed = (extra as Deferred<*>).getCompleted()
                 completer.attemptedSetting = true
                 val future = completer.future
                 if (future != null && future.delegate.set(completed)) {
                     completer.tag = null
                     completer.future = null
                     completer.cancellationFuture = null
                 }
             }
             Unit
         }
         // Variants 2 and 3 differ only in where the z-index comes from; both place at zero
         // offset.
         2 -> {
             (root as PlacingScope).place(target as PlacedElement, 0, 0, (extra as ZIndexNode).zIndex)
             Unit
         }
         3 -> {
             (root as PlacingScope).place(target as PlacedElement, 0, 0, (extra as LayeredNode).zIndex)
             Unit
         }
         4 -> {
             val event = root as MotionEvent
             val filter = extra as TouchInteropFilter
             // The tracker's state is decided only on ACTION_DOWN, from whether the filter
             // consumed that event. Later events of the same gesture are forwarded, their result
             // is ignored, and the state stays unchanged.
             if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                 val tracker = target as TouchDispatchTracker
                 tracker.state = if (filter.onTouchEvent(event)) ViewDispatchState.Dispatching else ViewDispatchState.NotDispatching
             } else {
                 filter.onTouchEvent(event)
             }
             Unit
         }
         // Variant 5: pins the card to its parent and starts a 300 ms fade from full to zero
         // alpha. FadeOutListener receives the controller and bitmap.
         5 -> {
             val bitmap = root as Bitmap
             val binding = target as CardBinding
             (binding.card as MaterialCardView).setCardBackgroundColor(-1)
             val card: View = binding.card as MaterialCardView
             val params = card.layoutParams as ConstraintLayout.LayoutParams
             // The id 0 is ConstraintLayout's parent id, so all four edges are tied to the parent.
             // The params are assigned back so the change takes effect.
             params.topToTop = 0
             params.bottomToBottom = 0
             params.startToStart = 0
             params.endToEnd = 0
             card.layoutParams = params
             val animation: Animation = AlphaAnimation(1.0f, 0.0f)
             val controller = extra as PreviewController
             animation.duration = 300L
             animation.setAnimationListener(FadeOutListener(controller, bitmap))
             card.startAnimation(animation)
             Unit
         }
         6 -> {
             val scope = root as RulerScope
             val node = target as InsetsRulerNode
             // Variant 6 does nothing, and leaves scope.active unchanged, when the node has no
             // inset values.
             if (node.insets.values.size() > 0) {
                 scope.active = true
                 val coordinator = scope.coordinator
                 val coordinates = coordinator.coordinates()
                 // Sentinel value: position and size have not been taken yet
                 if (PackedUnits.same(scope.position, 9223372034707292159L)) {
                     scope.position = OffsetMath.round(coordinates.localToRoot(0L))
                     scope.size = coordinates.size()
                 }
                 // Measurement is invalidated before the ruler values are provided.
                 coordinator.layoutNode().measureState.invalidate()
                 val size = coordinates.size()
                 val rulerValues = (extra as InsetsRulerLayout).rulerValues
                 // The size packs width in the high 32 bits and height in the low 32 bits. For
                 // example, (1080 shl 32) or 1920 gives width 1080 and height 1920.
                 val width = (size shr 32).toInt()
                 val height = (size and 0xffffffffL).toInt()
                 var index = 0
                 for (group in b_2.b) {
                     val values = rulerValues.get(group)!! as InsetsValues
                     val rulers = group as InsetsRulerGroup
                     b_2.a(scope, rulers.currentRuler, values.currentInsets, width, height)
                     // Source and target rulers are provided only while the group is animating.
                     // The current and maximum rulers are always provided.
                     if (values.animating.value as Boolean) {
                         b_2.a(scope, values.sourceRuler, values.sourceInsets, width, height)
                         b_2.a(scope, values.targetRuler, values.targetInsets, width, height)
                     }
                     b_2.a(scope, rulers.maximumRuler, values.maximumInsets, width, height)
                 }
                 // The rect at position i in rectStates feeds the four rulers at the same position
                 // in rulerSets. Each Rect side becomes one ruler value.
                 if (node.insets.rectStates.isNotEmpty()) {
                     val states = node.insets.rectStates
                     val content = states.content
                     val count = states.size
                     while (index < count) {
                         val rect = (content[index] as MutableValueState<*>).value as Rect
                         val rectRulers = node.insets.rulerSets[index] as RectRulers
                         scope.provide(rectRulers.left(), rect.left)
                         scope.provide(rectRulers.top(), rect.top)
                         scope.provide(rectRulers.right(), rect.right)
                         scope.provide(rectRulers.bottom(), rect.bottom)
                         index++
                     }
                 }
             }
             Unit
         }
         else -> {
             (target as ViewModelFragment<Any>).applyModifier((root as Modifier).then(extra as Modifier))
             Unit
         }
     }
}
