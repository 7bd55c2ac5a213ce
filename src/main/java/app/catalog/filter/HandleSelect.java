/*
 * Catalog action that carries one SelectParam; two actions are equal when their params are equal,
 * and the hash is the param's hash.
 */
package app.catalog.filter;

import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam;

public final class HandleSelect extends CatalogAction {

    /**
     * Must be non-null, because equals and hashCode call it without a check.
     */
    public final SelectParam param;

    public HandleSelect(SelectParam param) {
        this.param = param;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return ((o instanceof HandleSelect))
                    && this.param.equals(((HandleSelect) o).param);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return param.hashCode();
    }

    @Override
    public String toString() {
        return "HandleSelect(param=" + this.param + ")";
    }
}
