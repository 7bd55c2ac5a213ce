/*
 * Tracks one transition's current, target and segment states, a start time held at Long.MIN_VALUE
 * until the first frame, and its animations and child transitions, which read play time from the
 * root. animateTo passes a new target to updateTarget and, when the cached check is true, launches
 * an effect in a remembered coroutine scope. onFrame advances each unfinished animation and each
 * child still off its target, then calls onTransitionEnd once all are done. onTransitionEnd
 * commits the target as the current state and recurses into children. startSeeking instead pins an
 * initial and target pair and clears the running flag.
 */
package app.di5

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.callbacks2.n1_2
import app.callbacks2.x1_2
import app.callbacks2.y2_2

/**
 * Holds the current and target state of an animated transition together with its animations
 * and child transitions.
 */
class AnimationTransition(
    val transitionState: ra.c_2,
    val parentTransition: AnimationTransition?,
    val label: String,
) {
  /**
   * Starts equal to the current state, so transitionState.c must already hold a value when this
   * object is constructed.
   */
  val targetStateHolder: n1_2<Any?> = q0.b_2.k(currentState(), null, 2)
  val segmentState: n1_2<w.w0_2> =
      q0.b_2.k(w.w0_2(currentState(), currentState()), null, 2)
  val playTimeState = q0.l1_2(0L)
  /**
   * Long.MIN_VALUE means no frame has been seen yet; onFrame replaces it with the first frame
   * time, and onTransitionEnd and startSeeking put it back.
   */
  val startTimeState = q0.l1_2(Long.MIN_VALUE)
  /**
   * Raised by updateTarget only while no frame has started, and cleared at the start of every
   * onFrame.
   */
  val updateChildrenNeeded: n1_2<Boolean> = q0.b_2.k(false, null, 2)
  val animations = a1.y_2<w.x0_2>()
  val childTransitions = a1.y_2<AnimationTransition>()
  val seekingState: n1_2<Boolean> = q0.b_2.k(false, null, 2)

  init {
    q0.b_2.g(w.t0_2(this, 1))
  }

  // Composer-driven body: moves to the target while not seeking and starts the
  // animation effect when it is needed.
  fun animateTo(target: Boolean, composer: q0.o_2, changed: Int) {
    val composerImpl = composer as q0.t_2
    composerImpl.X(-1493585151)
    // dirty starts from changed; when the tested bits of changed are clear, it gains one of two
    // flags depending on the composer check on target, and the same is done for this just below.
    var dirty =
        if ((changed and 6) == 0) {
          (if (if ((changed and 8) == 0) composerImpl.f(target) else composerImpl.h(target)) 4
          else 2) or changed
        } else {
          changed
        }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composerImpl.f(this)) 32 else 16)
    }
    // When this check fails, the whole body is skipped through Q(); on every other branch each V
    // call is paired with exactly one p(false) call.
    if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
      if (!isSeeking()) {
        composerImpl.V(466120769)
        updateTarget(target)
        val selfChanged = (dirty and 0x70) == 32
        var shouldAnimate = composerImpl.K()
        val empty = q0.n_2.a
        // The cached shouldAnimate is rebuilt only when this transition changed or nothing is
        // cached yet, which is shown by the empty marker.
        if (selfChanged || shouldAnimate === empty) {
          shouldAnimate = q0.b_2.g(w.t0_2(this, 0))
          composerImpl.f0(shouldAnimate)
        }
        if ((shouldAnimate as y2_2<*>).value as Boolean) {
          composerImpl.V(466528884)
          var scope = composerImpl.K()
          if (scope === empty) {
            scope = q0.l0_2.i(EmptyCoroutineContext, composerImpl)
            composerImpl.f0(scope)
          }
          val coroutineScope = scope as CoroutineScope
          // The effect is rebuilt when the coroutine scope check reports a change or when this
          // transition changed.
          val invalid = composerImpl.h(coroutineScope) or selfChanged
          var effect = composerImpl.K()
          if (invalid || effect === empty) {
            effect = o00.a_2(14, coroutineScope, this)
            composerImpl.f0(effect)
          }
          q0.l0_2.b(coroutineScope, this, effect as (Any?) -> Any?, composerImpl)
          composerImpl.p(false)
        } else {
          composerImpl.V(467771457)
          composerImpl.p(false)
        }
        composerImpl.p(false)
      } else {
        composerImpl.V(467781377)
        composerImpl.p(false)
      }
    } else {
      composerImpl.Q()
    }
    val restartScope: x1_2? = composerImpl.r()
    if (restartScope != null) {
      // Stores a lambda built from this, changed and target, so the same call can be repeated with
      // the same arguments.
      restartScope.d = f0.j(this, changed, 5, target)
    }
  }

  /**
   * Returns the largest duration among its own animations and, recursively, its children, or 0
   * when both lists are empty. For example, animations of 300 and 500 and a child of 800 give 800.
   */
  fun totalDurationNanos(): Long {
    val list = animations
    var max = 0L
    for (index in 0 until list.size) {
      max = Math.max(max, list[index].j.h())
    }
    val children = childTransitions
    for (index in 0 until children.size) {
      max = Math.max(max, children[index].totalDurationNanos())
    }
    return max
  }

  fun currentState(): Any? = (transitionState.c as n1_2<Any?>).value

  /**
   * Returns true as soon as any own animation's e flag is still false, checking them before
   * descending into children; when both lists are empty it returns false.
   */
  fun hasRunningChild(): Boolean {
    val list = animations
    for (index in 0 until list.size) {
      if (!(list[index].e.value as Boolean)) {
        return true
      }
    }
    val children = childTransitions
    for (index in 0 until children.size) {
      if (children[index].hasRunningChild()) {
        return true
      }
    }
    return false
  }

  /**
   * Only the root keeps its own play time; every nested transition walks up the parent chain to
   * reach it.
   */
  fun playTimeNanos(): Long {
    val parent = parentTransition
    if (parent != null) {
      return parent.playTimeNanos()
    }
    return playTimeState.h()
  }

  fun segment(): w.w0_2 = segmentState.value

  fun isSeeking(): Boolean = seekingState.value

  fun onFrame(frameTimeNanos: Long, toEnd: Boolean) {
    val state = transitionState
    val running = state.b as n1_2<Boolean>
    val startTime = startTimeState
    // The first frame records its time as the start; later frames only set the running flag again
    // if something cleared it.
    if (startTime.h() == Long.MIN_VALUE) {
      startTime.i(frameTimeNanos)
      (state.b as n1_2<Boolean>).value = true
    } else if (!running.value) {
      running.value = true
    }
    updateChildrenNeeded.value = false
    val list = animations
    var allFinished = true
    for (index in 0 until list.size) {
      val animation = list[index]
      if (!(animation.e.value as Boolean)) {
        // With toEnd, the play time comes from the animation itself instead of frameTimeNanos.
        val playTime = if (toEnd) animation.b().c() else frameTimeNanos
        animation.h.value = animation.b().g(playTime)
        animation.i = animation.b().e(playTime)
        if (animation.b().f(playTime)) {
          animation.e.value = true
        }
      }
      // Checked after the update, so an animation that finished on this frame no longer blocks
      // completion.
      if (!(animation.e.value as Boolean)) {
        allFinished = false
      }
    }
    val children = childTransitions
    for (index in 0 until children.size) {
      val child = children[index]
      // Children already at their target are skipped; a child counts as unfinished only if it is
      // still off target after its own frame.
      if (child.targetStateHolder.value != child.currentState()) {
        child.onFrame(frameTimeNanos, toEnd)
      }
      if (child.targetStateHolder.value != child.currentState()) {
        allFinished = false
      }
    }
    if (allFinished) {
      onTransitionEnd()
    }
  }

  fun onTransitionEnd() {
    startTimeState.i(Long.MIN_VALUE)
    val target = targetStateHolder.value
    val state = transitionState
    (state.c as n1_2<Any?>).value = target
    // Children read play time from their parent, so only the root resets its own value.
    if (parentTransition == null) {
      playTimeState.i(0L)
    }
    (state.b as n1_2<Boolean>).value = false
    val children = childTransitions
    for (index in 0 until children.size) {
      children[index].onTransitionEnd()
    }
  }

  fun startSeeking(initialState: Any?, targetState: Any?) {
    startTimeState.i(Long.MIN_VALUE)
    val state = transitionState
    (state.b as n1_2<Boolean>).value = false
    val seeking = isSeeking()
    val target = targetStateHolder
    // State is rewritten only when seeking begins or the requested pair differs, so repeating the
    // same pair keeps the existing segment.
    if (!seeking || currentState() != initialState || target.value != targetState) {
      if (currentState() != initialState) {
        (state.c as n1_2<Any?>).value = initialState
      }
      target.value = targetState
      seekingState.value = true
      segmentState.value = w.w0_2(initialState, targetState)
    }
    val children = childTransitions
    for (index in 0 until children.size) {
      val child = children[index]
      // Only children that are already seeking are restarted, each with its own current and
      // target, which also resets their start times and running flags.
      if (child.isSeeking()) {
        child.startSeeking(child.currentState(), child.targetStateHolder.value)
      }
    }
    val list = animations
    for (index in 0 until list.size) {
      list[index].e()
    }
  }

  fun updateTarget(target: Any?) {
    val holder = targetStateHolder
    // Setting the same target does nothing. Otherwise the segment runs from the old target to the
    // new one, and the current state is first moved to the old target. For example, current A,
    // target B and new target C give a segment from B to C with current B.
    if (holder.value != target) {
      segmentState.value = w.w0_2(holder.value, target)
      if (currentState() != holder.value) {
        (transitionState.c as n1_2<Any?>).value = holder.value
      }
      holder.value = target
      if (startTimeState.h() == Long.MIN_VALUE) {
        updateChildrenNeeded.value = true
      }
      val list = animations
      for (index in 0 until list.size) {
        list[index].f.i(-2.0f)
      }
    }
  }

  override fun toString(): String {
    val list = animations
    // With no animations, only the prefix is returned; otherwise every entry, including the last,
    // is followed by a comma and a space.
    var result = "Transition animation values: "
    for (index in 0 until list.size) {
      result = result + list[index] + ", "
    }
    return result
  }
}
