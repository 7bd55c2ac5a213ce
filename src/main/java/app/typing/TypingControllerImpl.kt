/*
 * Keeps a map of typing agents by id and publishes its values as TypingState through StateStore
 * updates. Adding an insight stores or replaces the agent with the current time and schedules an
 * expiry update 5000 ms later; removal and clear change the map directly. Each transform rebuilds
 * the list from the whole map, so its order follows HashMap iteration rather than arrival.
 */
package app.typing

import app.countdown.StateLiveData
import scheduling.Schedulers
import app.store2.StateStore

/**
 * Controller for managing typing agents and their insights.
 *
 * When messages arrive indicating an agent is typing, call [addInsight] to register
 * the typing agent. The controller will automatically remove them after 5 seconds
 * or when [removeTyping] is called.
 */
public class TypingControllerImpl(
    schedulers: Schedulers,

    ) : StateStore<TypingState>(schedulers, tag = "Typing", initialState = TypingState()),
    TypingController {

    private companion object {

        private fun addEffect(
            this_ptr: TypingControllerImpl,

            agentId: Long,
                insight: String,
            update: StateStore.UpdateBuilder<TypingState>
        ) {
            // Each add, including a repeat for the same agent, schedules its own expiry.
            update.setTransform { state -> addAgent(this_ptr, agentId, insight, state) }
            update.setSideEffect { state -> scheduleRemove(this_ptr, agentId, state) }
        }

    private fun expireAgent(
        this_ptr: TypingControllerImpl,

        agentId: Long,

        state: TypingState
    ): TypingState {
        val typing = this_ptr.agents[agentId]
        // Only agents older than 4900 ms are removed, so a re-added agent outlives earlier
        // expiries: added at 0 and again at 3000, the expiry at 5000 sees age 2000 and keeps it,
        // and the one at 8000 removes it. A missing agent is skipped, but the list is still
        // republished.
        if (typing != null && System.currentTimeMillis() - typing.timestamp > 4900) {
            this_ptr.agents.remove(agentId)
        }
        return state.copy(agents = this_ptr.agents.entries.map { it.value })
    }

    private fun expireEffect(
        this_ptr: TypingControllerImpl,

        agentId: Long,

        update: StateStore.UpdateBuilder<TypingState>
    ) {
        update.setTransform { state -> expireAgent(this_ptr, agentId, state) }
    }

    private fun addAgent(
        this_ptr: TypingControllerImpl,

        agentId: Long,

        insight: String,

        state: TypingState
    ): TypingState {
        val agent = TypingInfo(agentId, System.currentTimeMillis(), insight)
        this_ptr.agents[agentId] = agent
        return state.copy(agents = this_ptr.agents.entries.map { it.value })
    }

    private fun removeAgent(
        this_ptr: TypingControllerImpl,

        agentId: Long,

        state: TypingState
    ): TypingState {
        this_ptr.agents.remove(agentId)
        return state.copy(agents = this_ptr.agents.entries.map { it.value })
    }

    /**
     * The incoming state is ignored, since clear empties the map in its own update block.
     */
    private fun emptyState(state: TypingState): TypingState = TypingState()

    private fun removeEffect(

        this_ptr: TypingControllerImpl,

        agentId: Long,

        update: StateStore.UpdateBuilder<TypingState>
    ) {
        update.setTransform { state -> removeAgent(this_ptr, agentId, state) }
    }

    private fun scheduleRemove(
        this_ptr: TypingControllerImpl,

        agentId: Long,

        state: TypingState
    ) {
        this_ptr.scheduleRemoval(agentId)
    }

    private fun clearEffect(
        update: StateStore.UpdateBuilder<TypingState>
    ) {
        update.setTransform { state -> emptyState(state) }
    }

    }

    /**
     * Changed only inside updateStateInRepositoryThread blocks and their transforms, it is the
     * source of every published list.
     */
    private val agents: HashMap<Long, TypingInfo> = HashMap()

    override val state: StateLiveData<TypingState>
        get() = observeState()

    /** Add a typing insight for an agent, auto-expiring after 5 seconds */
    override fun addInsight(agentId: Long, insight: String) {
        updateStateInRepositoryThread { update ->
            addEffect(this, agentId, insight, update)
        }
}

    /** Remove a typing agent */
    override fun removeTyping(agentId: Long) {
        // Removal leaves the pending expiry in place; that later update finds no entry and only
        // republishes the list.
        updateStateInRepositoryThread { update ->
            removeEffect(this, agentId, update)
        }
}

    /** Clear all typing insights */
    override fun clear() {
        updateStateInRepositoryThread { update ->
            agents.clear()
            clearEffect(update)
        }
}

    private fun scheduleRemoval(agentId: Long) {
        updateStateInRepositoryThread(5000L) { update ->
            expireEffect(this, agentId, update)
        }
}

}
