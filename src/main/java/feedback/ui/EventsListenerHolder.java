/*
 * Mutable box for one UxFbOnEventsListener, which stays null until something assigns it.
 */
package feedback.ui;

import ru.ixrenia.pub.sdk.UxFbOnEventsListener;

public final class EventsListenerHolder {

    public UxFbOnEventsListener eventsListener;

    public EventsListenerHolder() {
    }
}
