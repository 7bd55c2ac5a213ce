/*
 * Holds the list of SearchItem2 results as view state; equality and hash delegate to the list, so
 * two states with equal items in the same order are equal.
 */
package app.search;

import app.sheet.ViewState;
import engine.support.PipelineUtils;

import app.search2.SearchItem2;

import java.util.List;

public final class SearchState extends ViewState {
    public final List<SearchItem2> data;

    public SearchState(List<SearchItem2> list) {
        this.data = list;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (obj instanceof SearchState) {
            equal = this.data.equals(((SearchState) obj).data);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // Built by PipelineUtils.concatList from the prefix "State(data=", the suffix ")" and the
        // list.
        return PipelineUtils.concatList("State(data=", ")", this.data);
    }
}
