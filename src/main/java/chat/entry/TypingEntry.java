/*
 * Two distinct stateless CoroutineHelper instances, FIRST and SECOND; HeadEntry and TailEntry
 * report SECOND as their position.
 */
package chat.entry;

import position.CoroutineHelper;

public final class TypingEntry extends CoroutineHelper {
    public static final TypingEntry FIRST = new TypingEntry();
    public static final TypingEntry SECOND = new TypingEntry();

    public TypingEntry() {

    }
}
