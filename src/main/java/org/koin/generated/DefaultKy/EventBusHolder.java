/*
 * Holds one EventBus as a ContainerService; the constructor rejects a null bus through getClass().
 */
package org.koin.generated.DefaultKy;

import app.core2.EventBus;

public final class EventBusHolder implements ContainerService {
    public final EventBus eventBus;

    public EventBusHolder(EventBus eventBus) {
        eventBus.getClass();
        this.eventBus = eventBus;
    }
}
