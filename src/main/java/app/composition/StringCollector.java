/*
 * Gathers the String values given to addValue in order, and finish passes them as one array to the
 * subclass's consumeStrings. The other BaseMviFragment callbacks do nothing, and openNested
 * returns null. hasMatchingSource searches a tree of FeedbackConfig children depth-first for a
 * leaf equal to the given source.
 */
package app.composition;

import java.util.ArrayList;

import app.mvi.BaseMviFragment;
import app.mvi.BitmapCache;
import app.callbacks2.FeedbackConfig;
import app.callbacks2.LeafSource;
import app.state.AppState;
import app.requests.Request;
import app.requests.Response;
import app.logging.Logger;
import app.debug.DebugLog;

public abstract class StringCollector implements BaseMviFragment {
    public final ArrayList collected;

    /**
     * Both branches create an empty list, so kind has no effect on the state.
     */
    public StringCollector(int kind) {
        switch (kind) {
            case 1:
                this.collected = new ArrayList();
                return;
            default:
                this.collected = new ArrayList();
                return;
        }
    }

    @Override
    public void finish() {
        // With a zero-length String array, toArray allocates a correctly sized String[] holding
        // the collected values.
        String[] empty = new String[0];
        consumeStrings((String[]) this.collected.toArray(empty));
    }

    public abstract void consumeStrings(String[] strings);

    /**
     * A null child list counts as a match. An unrecognised child is reported and ends the whole
     * search with false, even if later siblings would match.
     */
    public boolean hasMatchingSource(FeedbackConfig list, Object source) {
        ArrayList sources = list.children;

        if (sources == null) {
            return true;
        }

        int count = sources.size();
        for (int i = 0; i < count; i++) {
            Object item = sources.get(i);

            if (item instanceof LeafSource) {
                if (item.equals(source)) {
                    return true;
                }
            } else if (item instanceof FeedbackConfig) {
                if (this.hasMatchingSource((FeedbackConfig) item, source)) {
                    return true;
                }
            } else {
                Logger.report(DebugLog.format(item, "Unexpected child source info "));
                return false;
            }
        }
        return false;
    }

    public void visitSource(FeedbackConfig config, Object source) {
    }

    @Override
    public BitmapCache openNested(Request request) {
        return null;
    }

    @Override
    public void addValue(Object value) {
        // Non-String values, null included, are dropped.
        if (value instanceof String) {
            this.collected.add((String) value);
        }
    }

    @Override
    public void addState(AppState appState) {
    }

    @Override
    public void addEntry(Request request, Response response) {
    }
}
