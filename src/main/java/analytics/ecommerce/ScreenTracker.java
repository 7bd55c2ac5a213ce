/*
 * Records a screen view by storing its name and a KeyValueEvent in the shared ScreenState, then
 * passing that event to EventDispatcher.
 */
package analytics.ecommerce;

import analytics.KeyValueEvent;

/**
 * Records screen views into shared ecommerce state.
 */
public final class ScreenTracker {
    public final ProfileLocalSource reporter;
    public final ScreenState state;

    public ScreenTracker(ProfileLocalSource reporter, ScreenState state) {
        this.reporter = reporter;
        this.state = state;
    }

    public final void trackScreen(String screenName, String screenState) {
        // An empty name returns early and leaves state untouched; a null name throws
        // NullPointerException here.
        if (screenName.equals("")) {
            return;
        }
        KeyValueEvent metrica = new KeyValueEvent(screenName, screenState);
        ScreenState state = this.state;
        // Both state fields are set before dispatch runs.
        state.screenName.set(screenName);
        state.pendingEvent.set(metrica);
        EventDispatcher.dispatch(metrica);
    }
}
