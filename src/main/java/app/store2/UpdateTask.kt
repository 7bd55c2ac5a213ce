package app.store2

/**
 * A state update posted by [StateStore]: kind 0 runs from the UI thread (updateOnMain), kind 1
 * from the store's worker thread (updateStateInRepositoryThread).
 */
class UpdateTask<STATE : Any>(
    private val store: StateStore<STATE>,
    private val handler: (StateStore.UpdateBuilder<STATE>) -> Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> StateStore.updateAsync(store, handler)
            else -> StateStore.updateStateDirect(store, handler)
        }
    }
}
