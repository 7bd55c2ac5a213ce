package app.ui.lambda

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.activity.g0_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.a0_2
import app.layout.h0_2
import app.layout.h2_2
import app.layout.i2_2
import app.layout.u1_2
import app.core.u0_2
import app.ui.lambda.a_2
import app.ui.lambda.d_2
import e7.h_2
import app.focus.o_2
import ui.graphics.p0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.callbacks2.y2_2
import ru.ixrenia.pub.sdk.UxFbColor
import app.coroutine.i_2
import v.c0_2
import v.q
import v.z_2
import feedback.ui.i0_2
import feedback.ui.l0_2
import feedback.ui.s1_2
import feedback.ui.x1_2
import feedback.ui.z1_2
import app.focus2.r_2

// The rest of app.ui.lambda.ComposeCallbackLambda (kept out): kinds 0-7, 9 and the last branch, whose
// types are Compose internals under shortened names and the bottom sheet's classes; kind 8 is in
// ComposeCallbackLambda.kt.
/**
 * One lambda type serves ten call sites, selected by kind; the roles of first, second and third
 * depend on kind, and any kind above 9 takes the last branch.
 */
class ComposeCallbackLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Builds the focus-search form, so kind is always 3.
     */
    constructor(
        first: o_2,
        second: com.google.android.material.datepicker.c_2,
        third: (Any?) -> Any?
    ) : this(first, second, third, 3)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dispatcher = first as g0_2
                val owner = second as a0_2
                val callback = third as d_2
                dispatcher.a(owner, callback)
                return a_2(callback, 0)
            }

            1 -> {
                val target = first as e7.e_2
                val observer = second as ViewTreeObserver
                val listener = third as h_2
                // Removing a listener from a dead ViewTreeObserver throws IllegalStateException,
                // so the view's current observer is used instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    target.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }

            2 -> {
                val node = arg as i2_2
                val target = node as f1.f_2
                val res: h2_2
                if ((b2.l_2.u(second as f1.f_2).dragAndDropManager as f1.a_2)
                        .b
                        .contains(target)
                    && wm.f_2.c(target, a.a_2.H(third as d8.a_2))
                ) {
                    (first as Ref.ObjectRef<Any?>).element = node
                    // Records the first matching node and stops, so the ref holds at most one
                    // result.
                    res = h2_2.CancelTraversal
                } else {
                    res = h2_2.ContinueTraversal
                }
                return res
            }

            3 -> {
                val node = arg as o_2
                val z: Boolean
                // Returning to the start node yields false without calling onFound.
                if (node == first as o_2) {
                    z = false
                } else {
                    val root = second as com.google.android.material.datepicker.c_2
                    if (node == root.c as o_2) {
                        // Reaching the root yields null rather than a Boolean, so callers must
                        // accept a null result.
                        tn.e_2.o("Focus search landed at the root.")
                        return null
                    }

                    val onFound = third as (Any?) -> Any?
                    z = onFound.invoke(node) as Boolean
                }
                return z
            }

            // Routes the state to the callback for its type; a null callback or any other state
            // type is skipped.
            4 -> {
                val state = arg as i_2
                if (state is t6.g_2) {
                    val callback = first as ((Any?) -> Any?)?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                } else if (state is t6.h_2) {
                    val callback = second as ((Any?) -> Any?)?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                } else if (state is t6.f_2) {
                    val callback = third as ((Any?) -> Any?)?
                    if (callback != null) {
                        callback.invoke(state)
                    }
                }
                return Unit
            }

            // Swaps in a replacement only when one is supplied; otherwise the incoming state is
            // returned unchanged.
            5 -> {
                var state = arg as i_2
                if (state is t6.g_2) {
                    val replacement = first as o1.b_2?
                    if (replacement != null) {
                        state = t6.g_2(replacement)
                    }
                } else if (state is t6.f_2) {
                    val stateResult = state.b
                    // For f_2 states, a d7.k_2 result selects second and anything else selects
                    // third; the result itself is kept.
                    if (stateResult.c is d7.k_2) {
                        val replacement = second as o1.b_2?
                        if (replacement != null) {
                            state = t6.f_2(replacement, stateResult)
                        }
                    } else {
                        val replacement = third as o1.b_2?
                        if (replacement != null) {
                            state = t6.f_2(replacement, stateResult)
                        }
                    }
                }
                return state
            }

            // Any missing value falls back to 1.0f, and the single scale value is applied through
            // both h and i.
            6 -> {
                val scope = arg as j1.j0_2
                val scale = second as y2_2<*>?
                val alpha = first as y2_2<*>?
                scope.a(if (alpha != null) (alpha.value as Number).toFloat() else 1.0f)
                scope.h(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                scope.i(if (scale != null) (scale.value as Number).toFloat() else 1.0f)
                val origin = third as y2_2<*>?

                val packedOrigin: Long =
                    if (origin != null) {
                        (origin.value as p0_2).a
                    } else {
                        // Without an origin, the default p0_2.b is used.
                        p0_2.b
                    }

                scope.n(packedOrigin)
                return Unit
            }

            7 -> {
                val state = arg as v.l_2
                val incoming = second as z_2
                val outgoing = third as v.b0_2
                val origin: p0_2?
                // Each branch prefers one transition's origin and falls back to the other's
                when (q.`$EnumSwitchMapping$0`[state.ordinal]) {
                    1 -> origin = first as p0_2?
                    2 -> {
                        val incomingScale = (incoming as v.a0_2).b.c
                        origin = if (incomingScale != null) {
                            p0_2(incomingScale.a)
                        } else {
                            val outgoingScale = (outgoing as c0_2).c.c
                            if (outgoingScale != null) p0_2(outgoingScale.a) else null
                        }
                    }
                    3 -> {
                        val outgoingScale = (outgoing as c0_2).c.c
                        origin = if (outgoingScale != null) {
                            p0_2(outgoingScale.a)
                        } else {
                            val incomingScale = (incoming as v.a0_2).b.c
                            if (incomingScale != null) p0_2(incomingScale.a) else null
                        }
                    }
                    else -> {
                        // An unmapped ordinal calls tn.e_2.c() and yields null instead of an
                        // origin.
                        tn.e_2.c()
                        return null
                    }
                }
                val packedOrigin: Long =
                    if (origin != null) {
                        origin.a
                    } else {
                        p0_2.b
                    }

                return p0_2(packedOrigin)
            }

            9 -> {
                val bitmap = arg as Bitmap?
                (first as x1_2).l = bitmap
                (second as s1_2).d(third as Activity, 1.0f)
                return Unit
            }

            else -> {
                val drawScope = arg as l1.d_2
                val holder: z2.h_2 = first as r_2
                val layoutNode = second as h0_2
                val hostView: View = third as r_2
                val canvas: j1.r_2 = drawScope.U().y()

                // 8 is View.GONE; gone views are not drawn.
                if (holder.view.visibility != 8) {
                    // x is true only for the duration of this draw and is reset afterwards.
                    holder.x = true
                    val owner: u1_2? = layoutNode.m
                    val composeView =
                        if (owner is AndroidComposeView) {
                            owner
                        } else {
                            null
                        }
                    // Draws only when the owner is an AndroidComposeView; other owners skip the
                    // draw.
                    if (composeView != null) {
                        val nativeCanvas: Canvas = j1.d_2.a(canvas)
                        composeView.androidViewsHandler
                        hostView.draw(nativeCanvas)
                    }
                    holder.x = false
                }
                return Unit
            }
        }
    }
}
