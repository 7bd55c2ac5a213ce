/*
 * View effect asking to close the check list with a select value, with equality and hash based
 * only on that value.
 */
package app.filter.checklist;

import app.sheet.ViewEffect;

import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam;

public final class CloseSelectAction extends ViewEffect {
    public final SelectParam select;

    public CloseSelectAction(SelectParam selectValue) {
        this.select = selectValue;
    }

    /**
     * Two instances are equal when their select values are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseSelectAction)) {
            return false;
        }
        if (!this.select.equals(((CloseSelectAction) obj).select)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.select.hashCode();
    }

    public final String toString() {
        return "Close(select=" + this.select + ")";
    }
}
