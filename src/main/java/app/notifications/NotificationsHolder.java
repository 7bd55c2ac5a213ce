/*
 * Holds one ResourceReader, fixed at construction.
 */
package app.notifications;

import app.action.ResourceReader;

public final class NotificationsHolder {
    public final ResourceReader target;

    public NotificationsHolder(ResourceReader resourceReader) {
        super();
        // getClass makes a null argument throw NullPointerException before anything is stored.
        resourceReader.getClass();
        this.target = resourceReader;
    }
}
