package app.calendar.state;

import app.sheet.ViewEffect;

/**
 * Base of navigation effects such as OpenSchedule and OpenProductDetails.
 */
abstract public class OpenAction extends ViewEffect {

    /** The time table leaves through its router. */
    public static final class Empty extends OpenAction {
        public static final Empty INSTANCE = new Empty();
    }
}
