/*
 * Stateless CoroutineHelper value shared through INSTANCE, though the constructor stays public.
 */
package chat.entry;

import position.CoroutineHelper;

public final class PendingEntry extends CoroutineHelper {
    public static final PendingEntry INSTANCE = new PendingEntry();

    public PendingEntry() {

    }
}
