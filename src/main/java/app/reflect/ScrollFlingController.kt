/*
 * Each method casts the untyped fields back to what its own constructor stored, so a method works
 * only on an instance built by the matching constructor: profile version bytes chosen by API
 * level, a fling controller, or a chained id-to-index table. In the fling role, fling drains and
 * merges the buffered events of the unlimited channel, feeds their offsets to the velocity
 * trackers and runs the fling step under a supervisor scope. Between steps, awaitSettleWithin
 * updates the shared refs. Afterwards fling launches a settle task with the tracked velocity or
 * one derived from the last axis speed.
 */
package app.reflect

import android.content.res.AssetManager
import android.os.Build
import androidx.activity.n_2
import anim.AnimStates
import anim.DecaySpec
import callbacks.FlingCallback
import channels.ChannelView
import entries.IndexEntry
import gestures.EventDrain
import gestures.FlingStep
import gestures.ScrollAxis
import gestures.ScrollEvent
import gestures.ScrollLogic
import gestures.ScrollMath
import gestures.ScrollTarget
import gestures.ScrollableNode
import gestures.VelocityTask
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import lists.EmptyItems
import model.DeclarationScope
import model.TypeContext
import naming.NameTable
import profile.ProfileCallback
import profile.ProfileVersions
import registry.Registries
import tasks.ScopedTask
import timing.TimedAwait
import tracking.TrackerPair
import units.Iterators
import units.ScreenDensity
import units.Velocities
import velocity.AxisTracker

/**
 * Holder whose fields are filled differently by each constructor: a
 * profile writer setup, a fling controller, or a nested id-to-index table.
 */
class ScrollFlingController {
    /**
     * True only while runFling is inside its supervisor scope; the table constructor copies the
     * caller's value instead.
     */
    @JvmField
    var isRunning: Boolean = false
    @JvmField
    val executor: Any?
    @JvmField
    val config: Any?
    @JvmField
    val events: Any?
    @JvmField
    var state: Any?
    @JvmField
    val sdkBytes: Any?
    @JvmField
    var extras: Any? = null
    @JvmField
    var registry: Any? = null

    constructor(manager: AssetManager, executor: Executor, callback: ProfileCallback, name: String, file: File) {
        isRunning = false
        this.executor = executor
        this.config = callback
        this.events = name
        this.state = file
        // Example: API 29 takes the 28 entry, API 25 leaves sdkBytes null.
        val sdk = Build.VERSION.SDK_INT
        val bytes: ByteArray?
        if (sdk >= 31) {
            bytes = ProfileVersions.forApi31
        } else {
            // Only API levels 26 to 30 have a known version below 31
            bytes = when (sdk) {
                26 -> ProfileVersions.forApi26
                27 -> ProfileVersions.forApi27
                28, 29, 30 -> ProfileVersions.forApi28
                else -> null
            }
        }
        this.sdkBytes = bytes
    }

    constructor(
        scope: DeclarationScope,
        names: NameTable,
        types: TypeContext,
        isRunning: Boolean,
        parent: ScrollFlingController? = null,
        events: List<*> = EmptyItems.instance
    ) {
        this.executor = scope
        this.config = names
        this.sdkBytes = types
        this.isRunning = isRunning
        this.state = parent
        this.events = events
        // Starts empty; copyWith fills it, and findIndexValue reads it before asking the parent
        // kept in state.
        this.extras = LinkedHashMap<Int, Int>()
        this.registry = Registries.current()
    }

    constructor(logic: ScrollLogic, decay: DecaySpec, callback: FlingCallback, density: ScreenDensity) {
        this.executor = logic
        this.config = decay
        this.sdkBytes = callback
        this.state = density
        // UNLIMITED capacity means senders never suspend, so events pile up until foldFlow or
        // awaitSettleWithin takes them.
        this.events = Channel<ScrollEvent>(Channel.UNLIMITED)
        // Holds the x and y AxisTracker pair that storeOffset feeds and fling reads back.
        this.extras = TrackerPair(24)
    }

    /**
     * Turns a scroll [delta] into the distance actually consumed by [target].
     */
    fun convertScrollDelta(target: ScrollTarget, delta: Float): Float {
        // The delta is reversed for the axis and packed as an offset so the target sees its own
        // direction; the consumed offset is reversed back and reduced to one axis value.
        val logic = executor as ScrollLogic
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val targetLogic = target.scrollLogic
        return logic.toAxisValue(
            logic.reverseOffsetIfNeeded(
                targetLogic.dispatchScroll(targetLogic.scrollScope, offset, 1)
            )
        )
    }

    /**
     * Looks up the index for [key], falling back to the parent table.
     */
    fun findIndexValue(key: Int): Int? {
        // A missing key goes up the parent chain through state, so a local entry shadows a parent
        // one, and null means no table in the chain has it.
        @Suppress("UNCHECKED_CAST")
        val d = (extras as LinkedHashMap<Int, Int>).get(key)
        if (d == null) return (state as ScrollFlingController?)?.findIndexValue(key)
        return d
    }

    /**
     * Opens [assetName] inside [assetManager], returning `null` if it cannot be found.
     */
    @Throws(IOException::class)
    fun openAssetStream(assetManager: AssetManager, assetName: String): FileInputStream? {
        return try {
            // Missing and compressed assets both fail here with FileNotFoundException and become
            // null, while other IOExceptions reach the caller.
            assetManager.openFd(assetName).createInputStream()
        } catch (e: java.io.FileNotFoundException) {
            if (e.message?.contains("compressed") == true) null else null
        }
    }

    /**
     * Valid only on an instance from the profile constructor, where executor holds the Executor
     * given there.
     */
    fun dispatchResult(code: Int, data: Serializable?) {
        (executor as Executor).execute(n_2(this, code, 2, data))
    }

    /**
     * Feeds the event's offset into the horizontal and vertical velocity trackers.
     */
    fun storeOffset(event: ScrollEvent) {
        // delta packs two Float bit patterns in one Long: the high 32 bits are x and the low 32
        // are y, each restored with intBitsToFloat and stored with the event time.
        val trackers = extras as TrackerPair
        val time = event.timeMillis
        val delta = event.delta
        (trackers.xTracker as AxisTracker).addDataPoint(time, java.lang.Float.intBitsToFloat((delta shr 32).toInt()))
        (trackers.yTracker as AxisTracker).addDataPoint(time, java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt()))
    }

    suspend fun runFling(logic: ScrollLogic, step: FlingStep) {
        // Set before and cleared after the scope, so it reads true while the fling step runs.
        isRunning = true
        supervisorScope(ScopedTask(logic, step, null, 23))
        isRunning = false
    }

    /**
     * Returns a child table that adds [values] and falls back to this one.
     */
    fun copyWith(values: List<IndexEntry>): ScrollFlingController {
        // The copy keeps this instance's scope, names, types, running flag and events and takes
        // this as parent, so lookups fall back here.
        val copy = ScrollFlingController(
            executor as DeclarationScope,
            config as NameTable,
            sdkBytes as TypeContext,
            isRunning,
            this,
            events as List<*>
        )
        // Later entries with the same id overwrite earlier ones in the child map only; this table
        // is left unchanged.
        for (entry in values) {
            @Suppress("UNCHECKED_CAST")
            (copy.extras as LinkedHashMap<Any?, Any?>).put(entry.id, entry.value)
        }
        return copy
    }

    companion object {
        /**
         * Runs the fling for [event] and then launches the settle with the
         * tracked velocity, or one derived from the remaining speed.
         */
        @JvmStatic
        suspend fun fling(
            controller: ScrollFlingController,
            logic: ScrollLogic,
            event: ScrollEvent,
            stepValue: Float,
            speedLimit: Float
        ) {
            // Held in refs so FlingStep and awaitSettleWithin can replace the latest event,
            // velocity and anim state during the fling, and this method reads their final values
            // afterwards.
            val latest = Ref.ObjectRef<ScrollEvent>()
            latest.element = event
            controller.storeOffset(event)
            @Suppress("UNCHECKED_CAST")
            val pending = foldFlow(controller.events as Channel<*>)
            if (pending != null) {
                controller.storeOffset(pending)
                latest.element = latest.element.merge(pending)
            }
            val velocity = Ref.FloatRef()
            velocity.element = logic.toAxisValue(logic.reverseOffsetIfNeeded(latest.element.delta))
            // A negligible start velocity ends here, with no fling and no settle task.
            if (ScrollMath.isNegligible(velocity.element)) {
                return
            }
            val animState = Ref.ObjectRef<Any?>()
            animState.element = AnimStates.initial(0.0f, 0.0f, 30)
            val step = FlingStep(velocity, animState, latest, stepValue, controller, speedLimit, logic, null)
            controller.runFling(logic, step)

            val trackers = controller.extras as TrackerPair
            // Both trackers get Float.MAX_VALUE as their limit; the two results are packed into
            // one Long, and 0L is the same value the fallback uses for no velocity.
            var target = Velocities.of(
                (trackers.xTracker as AxisTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.yTracker as AxisTracker).calculateVelocity(Float.MAX_VALUE)
            )
            if (target == 0L) {
                // Fallback from the final axis velocity: 500 with speedLimit 2 gives min(5, 2) =
                // 2, so scaled is ±2000 on the scroll axis by sign and reversal; 300 with limit 10
                // gives 3000.
                val limit = Math.min(Math.abs(velocity.element) / 100, speedLimit)
                val scaled = logic.reverseIfNeeded(Math.signum(velocity.element)) * limit * 1000
                target = if (scaled == 0.0f) {
                    0L
                } else if (logic.orientation == ScrollAxis.Horizontal) {
                    Velocities.of(scaled, 0.0f)
                } else {
                    Velocities.of(0.0f, scaled)
                }
            }
            val node = (controller.sdkBytes as FlingCallback).a as ScrollableNode
            // The settle runs as its own coroutine in the node's host scope; fling returns without
            // waiting for it.
            node.host.coroutineScope().launch(block = VelocityTask(node, target, null, 2))
        }

        /**
         * Waits up to [timeoutMillis] for the next event and, if one arrives,
         * updates the fling state from it. Returns whether scrolling should go on.
         */
        @JvmStatic
        suspend fun awaitSettleWithin(
            controller: ScrollFlingController,
            latest: Ref.ObjectRef<ScrollEvent>,
            velocity: Ref.FloatRef,
            logic: ScrollLogic,
            animState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative budget ends the wait at once with false.
            if (timeoutMillis < 0L) return false
            // Null means no event arrived in time, which also yields false.
            val next = withTimeoutOrNull(timeoutMillis, TimedAwait(14, controller, null)) as ScrollEvent?
            var settled = false
            if (next != null) {
                val flag = latest.element.flag
                val delta = next.delta
                val time = next.timeMillis
                // The new event replaces the previous one instead of merging with it, keeping only
                // the previous flag.
                latest.element = ScrollEvent(delta, time, flag)
                velocity.element = logic.toAxisValue(logic.reverseOffsetIfNeeded(delta))
                // Velocity and anim state restart from this single event, so the next fling step
                // starts fresh.
                animState.element = AnimStates.initial(0.0f, 0.0f, 30)
                controller.storeOffset(next)
                settled = !ScrollMath.isNegligible(velocity.element)
            }
            return settled
        }

        /**
         * Drains the buffered events of [channel] and merges them into one.
         */
        @JvmStatic
        fun foldFlow(channel: Channel<*>): ScrollEvent? {
            val source = ChannelView(channel, 2)
            var folded: ScrollEvent? = null
            val iterator = Iterators.build(EventDrain(source, null))
            // Merges left to right, so events a, b and c fold as (a merge b) merge c; an empty
            // buffer returns null.
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollEvent
                if (folded != null) {
                    next = folded.merge(next)
                }
                folded = next
            }
            return folded
        }
    }
}
