/*
 * Callback adapter that runs one of an ActionListItem's two actions, chosen by index.
 */
package app.dispatch3;

import common.Unit;
import functions.Callback;

public final class CallbackRunner implements Callback {
    // 0 runs the first action, anything else the second
    public final int index;
    public final ActionListItem actionListItem;

    public CallbackRunner(ActionListItem actionListItem, int index) {
        this.index = index;
        this.actionListItem = actionListItem;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                actionListItem.firstAction.invoke();
                break;
            default:
                actionListItem.secondAction.invoke();
                break;
        }
        // Unit is returned whichever action ran, so callers get no value back from the actions
        // themselves.
        return Unit.INSTANCE;
    }
}
