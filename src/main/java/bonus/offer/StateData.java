/*
 * View state wrapping a list of items. Its equality, hash and text form all come from that list.
 */
package bonus.offer;

import app.sheet.ViewState;

import java.util.List;

import engine.support.PipelineUtils;

public final class StateData extends ViewState {
    public final List items;

    public StateData(List list) {
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality is by list contents, so two states holding equal lists are equal.
            return (obj instanceof StateData) && this.items.equals(((StateData) obj).items);
        }
        return true;
    }

    public int hashCode() {
        return this.items.hashCode();
    }

    public String toString() {
        // Produces text such as "State(data=" followed by the items and then ")".
        return PipelineUtils.concatList("State(data=", ")", this.items);
    }
}
