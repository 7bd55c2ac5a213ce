/*
 * Abstract ViewEvent subtype that adds nothing to ViewEvent.
 */
package app.state3;

public abstract class ScreenEvent extends ViewEvent {
        public ScreenEvent() {
        }
    }
