package app.action

import app.auth.model.PageRepository
import app.actions2.TaskAction

class ActionRunner(val dataSource: PageRepository) {
    var state: ActionState = ActionState.NOT_STARTED;

    var currentId: String = "";

    suspend fun runAction(id: String, action: TaskAction) {
        this.currentId = id
        this.state = ActionState.IN_ACTION
        action.invoke()
        // State becomes FINISHED only when the repository has a page; otherwise it stays
        // IN_ACTION.
        if (dataSource.hasPage()) {
            this.state = ActionState.FINISHED
        }
    }
}
