/*
 * Keeps one state value for a store, mirrored into a StateLiveData for observers. An update is a
 * handler that configures an UpdateBuilder with a guard, a transform and a side effect.
 * applyUpdate builds that builder against the current state under the store's lock and commits the
 * result only when the guard passes and the transform returns non-null. updateOnMain wraps the
 * handler in an UpdateTask for the UI executor. updateStateInRepositoryThread wraps it for the
 * worker, optionally after a delay. The companion helpers apply it on the caller's thread.
 */
package app.store2

import app.countdown.StateLiveData
import jivo.AppLog
import kotlin.Pair as ColoredText
import scheduling.Schedulers

abstract class StateStore<STATE : Any>(schedulers: Schedulers, tag: String, initialState: STATE) :
    BaseDispatcher(schedulers, tag) {
    protected val stateHolder = StateLiveData(initialState)
    /**
     * Volatile so currentState() on any thread sees the last committed state without taking the
     * lock.
     */
    @Volatile
    private var state: STATE = initialState

    fun currentState(): STATE = state

    open fun observeState(): StateLiveData<STATE> = stateHolder

    fun updateOnMain(handler: (UpdateBuilder<STATE>) -> Any?) {
        postToUi(UpdateTask(this, handler, 0))
    }

    fun updateStateInRepositoryThread(delay: Long = 0L, handler: (UpdateBuilder<STATE>) -> Any?) {
        postDelayed(delay, UpdateTask(this, handler, 1))
    }

    @Synchronized
    private fun applyUpdate(handler: (UpdateBuilder<STATE>) -> Any?) {
        // The guard, transform and side effect all read the state as it was on entry. The handler
        // only configures the builder, and its return value is ignored.
        val coloredText = UpdateBuilder(state).also { handler(it) }.build()
        // Commit only when the guard passed and the transform produced a state
        if (coloredText.first as Boolean && coloredText.second != null) {
            @Suppress("UNCHECKED_CAST")
            commitState(coloredText.second as STATE)
        }
    }

    private fun commitState(state2: STATE) {
        AppLog.logInfo("Update state to $state2")
        state = state2
        stateHolder.value = state2
    }

    /**
     * Each setter replaces any earlier function of the same kind and returns the builder for
     * chaining.
     */
    class UpdateBuilder<STATE : Any>(private val initialState: STATE) {
        private var guard: ((STATE) -> Any?)? = null
        private var sideEffect: ((STATE) -> Any?)? = null
        private var transform: ((STATE) -> Any?)? = null

        fun setSideEffect(call: (STATE) -> Any?): UpdateBuilder<STATE> {
            this.sideEffect = call
            return this
        }

        fun setGuard(call: (STATE) -> Any?): UpdateBuilder<STATE> {
            this.guard = call
            return this
        }

        fun setTransform(call: (STATE) -> Any?): UpdateBuilder<STATE> {
            this.transform = call
            return this
        }

        fun build(): ColoredText<Boolean, Any?> {
            val guard = this.guard
            // A guard must return a Boolean, or the cast throws ClassCastException. With no guard
            // the update proceeds.
            if (guard != null && !(guard.invoke(this.initialState) as Boolean)) {
                return ColoredText(false, null)
            }
            val transform: ((STATE) -> Any?)? = this.transform
            if (transform != null) {
                // A transform returning null gives (true, null), which applyUpdate treats as no
                // change.
                val newState = transform.invoke(this.initialState)
                @Suppress("UNCHECKED_CAST")
                this.sideEffect?.invoke(newState as STATE)
                return ColoredText(true, newState)
            }
            // Reached whenever the guard passes or is absent but no transform was set, so such an
            // update throws IllegalStateException.
            error("You need to implement transform method")
        }
    }

    /**
     * Both public helpers run applyUpdate on the calling thread, under the store's lock, with no
     * posting to any executor.
     */
    companion object {
        fun <STATE : Any> updateAsync(
            store: StateStore<STATE>,
            handler: (UpdateBuilder<STATE>) -> Any?
        ) {
            runUpdateAsync(store, handler)
        }

        fun <STATE : Any> updateStateDirect(
            store: StateStore<STATE>,
            handler: (UpdateBuilder<STATE>) -> Any?
        ) {
            runUpdateDirect(store, handler)
        }

        private fun <STATE : Any> runUpdateDirect(
            store: StateStore<STATE>,
            handler: (UpdateBuilder<STATE>) -> Any?
        ) {
            store.applyUpdate(handler)
        }

        private fun <STATE : Any> runUpdateAsync(
            store: StateStore<STATE>,
            handler: (UpdateBuilder<STATE>) -> Any?
        ) {
            store.applyUpdate(handler)
        }
    }
}
