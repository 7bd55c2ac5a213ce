/*
 * Seeds the animatable's value from the initial velocity, sets its e and d fields, and drives a
 * state built from the animatable's current fields starting at startTimeNanos. It reports
 * BoundReached or Finished, and calls w.b_2.b both on normal return and before rethrowing a
 * cancellation.
 */
package app.di5

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Runs one animation on the animatable, starting from the given velocity, and always ends the
 * animation state, also when cancelled.
 */
class RunAnimationBlock(
    private val animatable: w.b_2,
    private val initialVelocity: Any?,
    private val animation: w.s0_2,
    private val startTimeNanos: Long,
) : suspend () -> w.g_2 {

  override suspend fun invoke(): w.g_2 {
    try {
      animatable.c.c = animatable.a.a.invoke(initialVelocity) as w.o_2
      animatable.e.value = animation.c
      animatable.d.value = true
      val current = animatable.c
      val state =
          w.j(current.a, current.b.value, w.c_2.d(current.c), current.d, Long.MIN_VALUE, current.f)
      // Passed into the callback given to r0_2.b; its value after the run decides between
      // BoundReached and Finished.
      val boundReached = Ref.BooleanRef()
      w.r0_2.b(
          state,
          animation,
          startTimeNanos,
          androidx.lifecycle.g1_2(animatable, state, boundReached, 11))
      val reason = if (boundReached.element) w.f_2.BoundReached else w.f_2.Finished
      w.b_2.b(animatable)
      return w.g_2(state, reason)
    } catch (e: CancellationException) {
      w.b_2.b(animatable)
      throw e
    }
  }
}
