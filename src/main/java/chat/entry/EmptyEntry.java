/*
 * Stateless CoroutineHelper value shared through INSTANCE; the public constructor still allows
 * further instances.
 */
package chat.entry;

import position.CoroutineHelper;

public final class EmptyEntry extends CoroutineHelper {
    public static final EmptyEntry INSTANCE = new EmptyEntry();

    public EmptyEntry() {

    }
}
