package suppliers;

import providers.ActivityRef;

/** Supplies a value each time it is asked. */
public interface Provider2 extends ActivityRef {
    Object get();
}
