package analytics.ecommerce;

import analytics.KeyValueEvent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the last tracked screen name and its event.
 */
public final class ScreenState {
    /**
     * Empty name and no event until the first screen is tracked.
     */
    public final AtomicReference<String> screenName = new AtomicReference<>("");
    public final AtomicReference<KeyValueEvent> pendingEvent = new AtomicReference<>(null);
}
