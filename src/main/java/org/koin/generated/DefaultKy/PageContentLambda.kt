/*
 * A three-argument composable callback that casts its arguments to a scope, a Composer and Int
 * change flags, then runs its body unless a flag check sends it to composer.Q instead. The body
 * keeps remembered slots in a fixed order: two derived states, a coroutine scope and an onAction
 * wrapper. It builds a modifier around a ComposeEffectHelper holding those objects and passes it,
 * with the captured values, to tb.b_2.b.
 */
package org.koin.generated.DefaultKy

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class PageContentLambda(
    @JvmField val modifier: f0.z_2,
    @JvmField val colors: d0.p0_2,
    @JvmField val textStyle: d0.h_2,
    @JvmField val onAction: ck.l_2,
    @JvmField val flags: Int,
    @JvmField val startOffset: MutableState,
    @JvmField val sizeState: MutableState
) : kotlin.jvm.internal.l_2(3), ck.q {

    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val scope = scopeArg as d0.v_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()

        val constraints = scope.b
        val changedFlags =
            if ((changed and 0xE) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed

        // The body is skipped only when changedFlags and 91 equals 18 and z() returns true. For
        // example, 18 passes the mask unchanged, while 20 masks to 16 and always runs the body.
        if ((changedFlags and 91) != 18 || !composer.z()) {
            val minWidth = w2.a_2.h(constraints)
            val minHeight = w2.a_2.g(constraints)

            // derivedStateOf для offsetXState
            val startOffsetValue = ComposablesKt.floatValueOf(startOffset)
            val composer3 = composer
            // Kotlin's or evaluates both sides, so changed is called for both keys on every run
            // and the slots stay aligned whichever key differs.
            val componentRef = composer3.changed(startOffsetValue as Any?) or composer3.changed(minWidth as Any?)
            val startOffsetState = startOffset
            val state = composer3.rememberedValue()
            val composer4 = composer3

            // Rebuilt when the start offset value or minWidth changes, or when the slot still
            // holds Composer.Empty. Otherwise the stored state is reused.
            val offsetXState =
                (if (componentRef || state === Composer.Empty) {
                    val newState = derivedStateOf(
                        OffsetCalculator(
                            minWidth,
                            startOffsetState
                        )
                    )
                    composer4.f0(newState)
                    newState
                } else {
                    state
                }) as State

            // derivedStateOf для offsetYState
            val startOffsetValue2 = ComposablesKt.floatValueOf(startOffset)
            val intArray = composer3.changed(startOffsetValue2 as Any?) or composer3.changed(minHeight as Any?)
            val startOffsetState2 = startOffset
            val state2 = composer3.rememberedValue()
            val composer6 = composer3

            val offsetYState =
                (if (intArray or (state2 === Composer.Empty)) {
                    val newState2 = derivedStateOf(
                        HalfSpacingCalculator(
                            minHeight,
                            startOffsetState2
                        )
                    )
                    composer6.f0(newState2)
                    newState2
                } else {
                    state2
                }) as State

            // rememberCoroutineScope
            val state3 = composer3.rememberedValue()
            val composer7 = composer3

            val coroutineScope: CoroutineScope =
                ((if (state3 === Composer.Empty) {
                    q0.c0_2(q0.l0_2.i(EmptyCoroutineContext, composer3)).also(
                        composer7::f0
                    )
                } else {
                    state3
                }) as q0.c0_2).a

            val dp1 = qj.b0_2.a
            // startOffset and sizeState are read fresh on each run. The helper instead gets the
            // remembered scope and derived states, which keep their identity unless rebuilt.
            val dragModifier = v1.z_2.a(
                androidx.compose.ui.graphics.a_2.b(
                    ComposablesKt.floatValueOf(startOffset),
                    ComposablesKt.floatValueOf(startOffset),
                    0.0f,
                    i1.b_2.e((sizeState.value as i1.b_2).a),
                    i1.b_2.f((sizeState.value as i1.b_2).a),
                    131044
                ),
                dp1,
                ComposeEffectHelper(
                    coroutineScope,
                    startOffset,
                    sizeState,
                    offsetXState,
                    offsetYState,
                    modifier,
                    null
                )
            )

            // remember обёртки onAction
            val composer9 = composer3
            val state5 = composer3.changed(onAction)
            val state4 = composer9.K()

            // The wrapper is rebuilt only when onAction changed or the slot is empty, so tb.b_2.b
            // gets the same action object across runs.
            val stableAction = (if (state5 or (state4 === Composer.Empty)) {
                ComposeLambdaWrapper(onAction).also(composer9::f0)
            } else {
                state4
            }) as ck.l_2

            // The last argument moves the 0x70 bits of flags up three places into 0x380 and the
            // 0x380 bits up six places into 0xE000. For example, flags=16 gives 128 and flags=128
            // gives 8192.
            tb.b_2.b(
                dragModifier,
                modifier,
                colors,
                textStyle,
                null,
                null,
                false,
                stableAction,
                composer3,
                (flags shl 3 and 896 or (flags shl 6 and 57344))
            )
        } else {
            composer.Q()
        }
        return qj.b0_2.a
    }
}
