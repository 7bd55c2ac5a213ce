/*
 * Runs a float animation through a state object frame by frame and reports how much of the
 * requested amount was not used. Both runners keep a running consumed total and cap each frame's
 * value at the start value or target once its magnitude reaches it. They pass animateOnce only the
 * change since the previous frame. The targeted runner also clamps the state's final reading
 * against the reading taken before the run.
 */
package animation

import kotlinx.coroutines.CancellationException
import app.di5.c
import app.di5.d
import app.di5.e

val MAX_SPEED: Float = 400f

suspend fun runAnimation(
    animation: z.r0_2,
    startValue: Float,
    state: w.j,
    spec: w.r_2,
    onValue: (Float) -> Unit,
): AnimationResult {
    var consumed = 0f
    // true when the state is already moving
    val sequential = (state.b() as Number).toFloat() != 0f
    state.c(spec, sequential) {
        val current = (value as Number).toFloat()
        val next = if (kotlin.math.abs(current) >= kotlin.math.abs(startValue)) startValue else current
        animateOnce(this, animation, onValue, next - consumed)
        consumed = next
    }
    // The leftover is the start minus the last frame value, so a start of 100 with a last frame of
    // 60 returns 40.
    return AnimationResult(startValue - consumed, state)
}

fun animateOnce(runner: w.h_2, animation: z.r0_2, onValue: (Float) -> Unit, start: Float) {
    val next = try {
        animation.a(start)
    } catch (exception: CancellationException) {
        runner.a()
        0f
    }
    onValue(next)
    // stop when noticeably less than requested was consumed
    if (kotlin.math.abs(start - next) > 0.5f) {
        runner.a()
    }
}

suspend fun runAnimationWithTarget(
    animation: z.r0_2,
    startValue: Float,
    target: Float,
    state: w.j,
    spec: w.k0_2,
    onValue: (Float) -> Unit,
): AnimationResult {
    var consumed = 0f
    val initialVelocity = (state.b() as Number).toFloat()
    // true when the state is already moving
    val sequential = (state.b() as Number).toFloat() != 0f
    state.d(startValue, spec, sequential) {
        val current = (value as Number).toFloat()
        val next = if (kotlin.math.abs(current) >= kotlin.math.abs(target)) target else current
        animateOnce(this, animation, onValue, next - consumed)
        consumed = next
    }
    val clamped = clampValue((state.b() as Number).toFloat(), initialVelocity)
    return AnimationResult(startValue - consumed, state.e(velocity = clamped))
}

/** Keeps [value] from passing [target] in the target's direction; a zero target gives zero. */
fun clampValue(value: Float, target: Float): Float {
    if (target == 0f) return 0f
    val clamped = when {
        // With a target of -3, a value of -7 has passed it and becomes -3, while -1 is kept.
        target > 0f -> value > target
        else -> value < target
    }
    return if (clamped) target else value
}
