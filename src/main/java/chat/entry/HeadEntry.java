/*
 * Marker entry with no message; its text getters yield empty strings and its position is
 * TypingEntry.SECOND.
 */
package chat.entry;

import position.CoroutineHelper;

public final class HeadEntry extends ChatEntry {
    public static final HeadEntry INSTANCE = new HeadEntry();

    @Override
    public final CoroutineHelper getPosition() {
        return TypingEntry.SECOND;
    }

    public HeadEntry() {

    }
}
