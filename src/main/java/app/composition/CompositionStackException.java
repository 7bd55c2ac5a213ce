/*
 * Runtime exception that carries a list of composition stack entries in place of a JVM stack
 * trace. Its trace is always empty, and getMessage prints each entry as a tab-indented "at" line
 * under a fixed header.
 */
package app.composition;

import java.util.List;

import app.collections2.IndexedList;
import kotlin.collections.CollectionsKt;

public final class CompositionStackException extends RuntimeException {
    public final List stack;

    public CompositionStackException(List stack) {
        this.stack = stack;
    }

    /**
     * Skips capturing the thread stack, so the message is the only location information the
     * exception carries.
     */
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    /**
     * For example, a stack of [A, B] gives "Composition stack when thrown:\n\tat A\n\tat B\n".
     * Null entries print as "null" through String.valueOf.
     */
    public final String getMessage() {
        StringBuilder sb = new StringBuilder("Composition stack when thrown:\n");
        List frames = CollectionsKt.createListBuilder();

        List source = this.stack;

        IndexedList sourceList = new IndexedList(source);
        int srcIdx = sourceList.getSize();
        // each entry of the stack becomes one frame
        for (int k = 0; k < srcIdx; k++) {
            frames.add(String.valueOf(sourceList.get(k)));
        }

        // The strings are copied into a built list before printing, keeping their original order.
        List immutable = CollectionsKt.build(frames);

        IndexedList immutableList = new IndexedList(immutable);
        int listSize = immutableList.getSize();
        int i = 0;

        while (i < listSize) {
            String entry = (String) immutableList.get(i);
            sb.append("\tat " + entry);
            sb.append('\n');
            i++;
        }

        return sb.toString();
    }
}
