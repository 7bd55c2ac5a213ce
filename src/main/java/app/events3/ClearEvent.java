/*
 * Screen event with one shared INSTANCE; equals is not overridden, so events compare by identity.
 */
package app.events3;

public final class ClearEvent extends ScreenEvent {
    public static final ClearEvent INSTANCE;

    static {
        INSTANCE = new ClearEvent();
    }
}
