/*
 * Packs many unrelated small callbacks into one SuspendFunction2 type. Each constructor stores up
 * to three captured objects in b, c and d plus a kind code in a, and invoke casts those fields
 * back to the types that kind expects before applying them to its single argument. Some cases
 * return Unit, while others return a built or mapped object. A caller must pair each kind with the
 * constructor whose field order that case reads, since a mismatch only surfaces as a cast failure
 * inside invoke.
 */
package androidx.lifecycle

import accounts.AccountEntry
import accounts.AccountState
import actors.MessageActor
import androidx.fragment.app.Fragment
import animation.AnimationEndState
import animation.AnimationScope
import animation.AnimationUpdates
import animation.BoundedAnimatable
import callbacks.ErrorCallback
import chat.ChatController
import checks.Preconditions
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import connection.ConnectionState
import core.UnitValue
import core.ValuePair
import drawing.DrawScopeState
import factories.ScopedFactory
import files.FileInfo
import functions.SuspendFunction2
import handlers.UndeliveredHandler
import input.PointerChange
import input.PointerInputNode
import input.PointerInputNodeImpl
import items.ItemData
import keys.DefinitionKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.tasks.TasksKt
import layers.Layer
import messages.MessageUtils
import navigation.FragmentNavigationHost
import nodes.NodeUtils
import params.Parameters
import pointers.VelocityTracking
import providers.Provider
import requests.RequestExecutor
import requests.RequestResult
import results.ResultState
import routes.RouteEntry
import runtime.DerivedValue
import runtime.EffectScope
import runtime.ValueHolder
import saveable.RegistryDisposable
import saveable.StateHolder
import saveable.StateRegistry
import scopes.Scope
import screens.ScreenConfig
import scrolling.DragDefaults
import scrolling.DragNode
import scrolling.DragStopped
import scrolling.FlingBehavior
import scrolling.FlingConsumer
import scrolling.ScrollConfig
import scrolling.ScrollNode
import scrolling.ScrollSession
import socket.SocketHandler
import text.SpanAttributes
import text.StyleRange
import tracking.PointerVelocityTracker
import ui.ScreenArgs
import ui.ScreenFlags
import ui.ScreenState
import units.VelocityFactory
import units.VelocityValue
import uploads.UploadHandler
import utils.ArrayUtils
import app.collections2.ListUtils
import velocity.AxisVelocityTracker

/** Bodies of several small callbacks; [a] selects which one runs on [invoke]. */
class g1_2 : SuspendFunction2 {
    /**
     * Kind code fixed at construction; codes 0 through 16 have their own branch, and any other
     * value falls through to the saved-state registry branch.
     */
    @JvmField
    val a: Int

    /**
     * The meaning of c, d and b depends on a; the constructor that takes a function stores it in b
     * and shifts the other two arguments into c and d.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val b: Any?

    constructor(previousValue: Ref.FloatRef, consumer: FlingConsumer, velocity: Ref.FloatRef, behavior: FlingBehavior) {
        // Kind 15 drives a fling; the behavior argument is not kept, only the two FloatRefs and
        // the consumer.
        a = 15
        this.b = previousValue
        c = consumer
        this.d = velocity
    }

    override fun invoke(value: Any?): Any? {
        val done = UnitValue.INSTANCE
        when (a) {
            0 -> {
                val transform = b as SuspendFunction2
                val currentSource = c as Ref.ObjectRef<Any?>
                val result = d as MediatorLiveData<Any?>
                val newSource = transform.invoke(value) as LiveData<Any?>?
                val previous = currentSource.element
                // Switches only when the new source differs by identity, so returning the same
                // LiveData again keeps its subscription; a null new source leaves the mediator
                // with no source until a later non-null one arrives.
                if (previous !== newSource) {
                    if (previous != null) {
                        result.removeSource(previous as LiveData<Any?>)
                    }
                    currentSource.element = newSource
                    if (newSource != null) {
                        // The old source is removed before the new one is added, so at most one
                        // source managed here feeds result at a time.
                        val forwarder = h1_2(0, result)
                        result.addSource(newSource, i1_2(forwarder))
                    }
                }
                return done
            }
            // Reads c, d and b in the order the function-taking constructor filled them.
            1 -> return UploadHandler.onResult(c as UploadHandler, d as FileInfo, b as SuspendFunction2, value as RequestResult)
            2 -> {
                val onComplete = b as ErrorCallback
                val actor = c as MessageActor
                val onUndelivered = d as UndeliveredHandler
                val error = value as Throwable?
                onComplete.invoke(error)
                val queue = actor.queue
                queue.close(error)
                // Hand every message still waiting in the queue to the undelivered handler.
                while (true) {
                    // Once the closed queue is empty, tryReceive fails, getOrNull yields null and
                    // the case returns.
                    val element = queue.tryReceive().getOrNull() ?: return done
                    onUndelivered.invoke(element, error)
                }
            }
            3 -> return RequestExecutor.onItemResult(b as RequestExecutor, c as LiveData<Any?>, d as ItemData, value as ResultState)
            4 -> return RequestExecutor.onNameResult(b as RequestExecutor, c as LiveData<Any?>, d as String, value as ResultState)
            5 -> {
                val key = b as DefinitionKey
                val scope = c as Scope
                val parent = d as ScopedFactory?
                val parameters = value as Parameters
                // The parent factory may be null; the returned Provider ties the key to this newly
                // built factory.
                val factory = ScopedFactory(scope, parameters, parent, 1)
                return Provider(key, factory)
            }
            6 -> {
                val state: ValueHolder = b as DerivedValue
                val layers = c as ArrayList<*>
                val drawState = value as DrawScopeState
                // The flag stays set across both layer lists, the ones in c first and then those
                // in d, and is cleared only after both are drawn.
                drawState.isDrawing = true
                val size = layers.size
                for (index in 0 until size) {
                    (layers[index] as Layer).draw(drawState)
                }
                val extraSize = (d as Collection<*>).size
                for (index in 0 until extraSize) {
                    ((d as List<*>)[index] as Layer).draw(drawState)
                }
                drawState.isDrawing = false
                // Read the value so that it is recorded as used.
                state.value
                return done
            }
            7 -> {
                val account = b as AccountState
                val screenConfig = c as ScreenConfig
                val args = d as ScreenArgs
                val state = value as ScreenState
                state.title = account.profile.title
                state.config = screenConfig
                val entries = account.entries
                val match = entries.firstOrNull { (it as AccountEntry).id == args.selectedId } as AccountEntry?
                val count = match?.count
                // An entry counts as present only when the selected id matches one with a nonzero
                // count, or while the account is loading; for example, selectedId with no match
                // and not loading gives count null, so noEntries is true.
                val noEntries = !(count != null && count != 0 || account.isLoading())
                val options = account.options
                val optionsEnabled = options != null && options.enabled
                val first = ListUtils.elementOrNull(entries) as AccountEntry?
                val firstId = first?.id
                // showBoth is used only to suppress the placeholder: with no entries, options
                // enabled and a first entry with an id, showPlaceholder becomes false.
                val showBoth = noEntries && optionsEnabled && firstId != null
                val showEmpty = !optionsEnabled && !noEntries && args.selectedId == null
                val showPlaceholder = noEntries && !showBoth
                val showContent = !noEntries
                var showExtras = true
                // Extras stay visible when entries are missing, or when options are enabled and
                // nothing is selected; otherwise they are hidden unless extras are enabled and
                // both the primary and secondary sources are absent or empty.
                if ((args.selectedId != null || !optionsEnabled) && !noEntries) {
                    if (args.extrasEnabled) {
                        val primary = account.primarySource?.items() as Collection<*>?
                        if (primary == null || primary.isEmpty()) {
                            val secondary = account.secondarySource?.items() as Collection<*>?
                            if (secondary != null && !secondary.isEmpty()) {
                                showExtras = false
                            }
                        } else {
                            showExtras = false
                        }
                    } else {
                        showExtras = false
                    }
                }
                state.flags = ScreenFlags(showEmpty, showPlaceholder, showContent, showExtras)
                // Loading is cleared only after the flags are set, so both land in the state
                // within one call.
                state.loading = false
                return done
            }
            8 -> {
                val controller = b as ChatController
                val upload = c as FileInfo
                val text = d as String?
                val url = value as String
                // The upload is dropped from the pending map before sending, so a send does not
                // leave it pending.
                controller.pendingUploads.remove(upload.key())
                val factory: ClientMessage.a_2 = ClientMessage.f
                // Two messages are sent in order, first the one built from the file type and url,
                // then the text one, which receives text even when it is null.
                controller.send(factory.b(upload.type(), url))
                controller.send(factory.c(text))
                return done
            }
            9 -> {
                val matchedPrevious = b as Ref.BooleanRef
                val target = c as StyleRange
                val replacement = d as SpanAttributes?
                val range = value as StyleRange
                val mapped: StyleRange
                // The BooleanRef carries state between calls, so a range is replaced only when the
                // range passed just before it equaled target and this one is a SpanAttributes
                // range with target's bounds; for the sequence [target, copy] only the copy is
                // rebuilt.
                if (matchedPrevious.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    if (item is SpanAttributes && start == target.start && end == target.end) {
                        // A null replacement still yields a new default SpanAttributes rather than
                        // keeping the old item.
                        val attributes = replacement ?: SpanAttributes()
                        mapped = StyleRange(start, end, attributes)
                    } else {
                        mapped = range
                    }
                } else {
                    mapped = range
                }
                // Updated after mapping, so the comparison affects only the next range passed in.
                matchedPrevious.element = target == range
                return mapped
            }
            10 -> return TasksKt.a(b as CancellationTokenSource, c as Deferred<*>, d as TaskCompletionSource<*>, value as Throwable?)
            11 -> {
                val animatable = b as BoundedAnimatable
                val endState = c as AnimationEndState
                val clamped = d as Ref.BooleanRef
                val scope = value as AnimationScope
                AnimationUpdates.updateState(scope, animatable.internalState)
                val current = scope.valueHolder
                // When clamping changes the value, both the animatable and the end state take the
                // bounded value, the animation is cancelled and the BooleanRef records that it was
                // clamped.
                val bounded = BoundedAnimatable.clampToBounds(animatable, current.value)
                if (bounded != current.value) {
                    animatable.internalState.valueState.value = bounded
                    endState.valueState.value = bounded
                    scope.cancelAnimation()
                    clamped.element = true
                }
                return done
            }
            12 -> {
                val navigator = b as FragmentNavigationHost
                val fragment = c as Fragment
                val entry = d as RouteEntry?
                val owner = value as a0_2?
                val transitioning = navigator.pendingOperations.any { (it as ValuePair).first == fragment.tag }
                if (owner != null && !transitioning) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycle.addObserver(navigator.observerFactory.invoke(entry) as z_2)
                    }
                }
                return done
            }
            // Reads c, d and b in the order the function-taking constructor filled them.
            13 -> return SocketHandler.onMessage(c as SocketMessage, d as SocketHandler, b as SuspendFunction2, value as ConnectionState.Update)
            14 -> {
                val node = b as ScrollNode
                val job = c as Job
                val session = d as ScrollSession
                val delta = value as Float
                // The delta is negated unless reverseDirection is set, converted to an offset and
                // dispatched; the consumed result is converted back and multiplied by the same
                // sign, returning it to the delta's direction.
                val sign = if (node.reverseDirection) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = node.scrollLogic
                val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
                val sessionLogic = session.logic
                val consumed = logic.offsetToFloat(logic.reverseIfNeeded(sessionLogic.dispatchScroll(sessionLogic.scrollScope, offset, 1))) * sign
                // A partial consumption stops the animation, for example delta 10 with consumed 4
                // cancels the job with a message ending "(4.0 < 10.0)".
                if (Math.abs(consumed) < Math.abs(delta)) {
                    job.cancel("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")")
                }
                return done
            }
            15 -> {
                val previous = b as Ref.FloatRef
                val consumer = c as FlingConsumer
                val velocity = d as Ref.FloatRef
                val scope = value as AnimationScope
                // The delta is measured against the last value seen, so with previous 30 and value
                // 42 the consumer is offered 12.
                val delta = (scope.valueHolder.value as Number).toFloat() - previous.element
                val consumed = consumer.consume(delta)
                previous.element = (scope.valueHolder.value as Number).toFloat()
                velocity.element = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                // If the consumer takes 11 of those 12, the leftover 1 exceeds 0.5 and the
                // animation is cancelled; previous and velocity are updated first, so the caller
                // still sees the last value and velocity.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
                return done
            }
            16 -> {
                val tracker = b as PointerVelocityTracker
                val yTracker = tracker.yTracker as AxisVelocityTracker
                val xTracker = tracker.xTracker as AxisVelocityTracker
                val node = c as PointerInputNode
                val dragNode = d as DragNode
                VelocityTracking.addPointerChange(tracker, value as PointerChange, 0L)
                val nodeImpl = node as PointerInputNodeImpl
                // The same maximum fling velocity caps both axes.
                val maxVelocity = NodeUtils.requireLayoutNode(nodeImpl).viewConfiguration.maximumFlingVelocity()
                val maximum = VelocityFactory.create(maxVelocity, maxVelocity)
                val maxX = VelocityValue.x(maximum)
                // Written as not-greater-than-zero, so a NaN maximum is reported as well as zero
                // or negative ones.
                if (!(maxX > 0.0f) || !(VelocityValue.y(maximum) > 0.0f)) {
                    Preconditions.reportInvalidArgument("maximumVelocity should be a positive value. You specified=" + VelocityValue.format(maximum))
                }
                val velocity = VelocityFactory.create(xTracker.calculate(VelocityValue.x(maximum)), yTracker.calculate(VelocityValue.y(maximum)))
                // Reset both axis trackers for the next gesture.
                ArrayUtils.fill(xTracker.samples, null)
                xTracker.index = 0
                ArrayUtils.fill(yTracker.samples, null)
                yTracker.index = 0
                // lastTime is cleared together with both axis trackers, so the next gesture starts
                // with no samples.
                tracker.lastTime = 0L
                val events = dragNode.dragEvents
                if (events != null) {
                    DragDefaults.flags
                    // A NaN velocity on an axis is sent as 0, and no DragStopped event is sent
                    // when dragEvents is null.
                    val stopVelocity = VelocityFactory.create(
                        if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                        if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f
                    )
                    events.trySend(DragStopped(stopVelocity))
                }
                return done
            }
            else -> {
                val holder = b as StateHolder
                val registry = d as StateRegistry?
                val effectScope = value as EffectScope?
                val registries = holder.registries
                var result: Any? = null
                // Each key in c may be registered once: the first registration discards any saved
                // state kept for that key, stores the registry and returns a disposable for it,
                // while a repeated key is reported as used multiple times.
                if (!registries.containsKey(c)) {
                    holder.savedStates.remove(c)
                    registries.put(c, registry)
                    result = RegistryDisposable(holder, c, registry)
                } else {
                    MessageUtils.raise("Key ", c, " was used multiple times ")
                }
                return result
            }
        }
    }

    /**
     * Stores the arguments in order into b, c and d.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        a = kind
        b = first
        c = second
        d = third
    }

    /**
     * Stores the function in b and the other two arguments in c and d, matching kinds 1 and 13.
     */
    constructor(first: Any?, second: Any?, function: SuspendFunction2, kind: Int) {
        a = kind
        c = first
        d = second
        b = function
    }

    /**
     * Kind 6; the flag argument is not kept.
     */
    constructor(state: DerivedValue, layers: ArrayList<*>, extraLayers: List<*>, flag: Boolean) {
        a = 6
        this.b = state
        c = layers
        this.d = extraLayers
    }

    /**
     * Kind 14; the config argument is not kept.
     */
    constructor(node: ScrollNode, config: ScrollConfig, job: Job, session: ScrollSession) {
        a = 14
        this.b = node
        c = job
        this.d = session
    }
}
