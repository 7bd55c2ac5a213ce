/*
 * Keeps one static, insertion-ordered LinkedHashSet of listeners shared by every user of the
 * class.
 */
package consent.prefs;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {

    public static final LinkedHashSet listeners;

    static {
        listeners = new LinkedHashSet();
    }
}
