/*
 * Keeps an EventCallbacks reference in a public final field, set once by the constructor.
 */
package org.koin.generated.DefaultKy;

public final class EventCallbacksHolder {
    public final EventCallbacks holder;

    public EventCallbacksHolder(EventCallbacks holder, UserRepository userRepository) {
        super();
        this.holder = holder;
    }
}
