package app.action

import app.auth.model.PageRepository
import app.actions2.TaskAction

class ActionRunner(val dataSource: PageRepository) {
    var state: ActionState = ActionState.NOT_STARTED;

    var currentId: String = "";

    private var pending: TaskAction? = null

    suspend fun runAction(id: String, action: TaskAction) {
        this.currentId = id
        this.state = ActionState.IN_ACTION
        this.pending = action
        action.invoke()
        // State becomes FINISHED only when the repository has a page; otherwise it stays
        // IN_ACTION.
        if (dataSource.hasPage()) {
            this.state = ActionState.FINISHED
        }
    }

    /** Runs the action again while it is still in action (e.g. after the user signed in). */
    suspend fun runTasks() {
        val action = pending ?: return
        if (state == ActionState.IN_ACTION) runAction(currentId, action)
    }
}
