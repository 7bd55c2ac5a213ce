/*
 * Marker entry with no message that reports TypingEntry.SECOND as its position, just as HeadEntry
 * does.
 */
package chat.entry;

import position.CoroutineHelper;

public final class TailEntry extends ChatEntry {
    public static final TailEntry INSTANCE = new TailEntry();

    @Override
    public final CoroutineHelper getPosition() {
        return TypingEntry.SECOND;
    }

    public TailEntry() {

    }
}
