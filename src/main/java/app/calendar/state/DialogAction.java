package app.calendar.state;

import app.sheet.ViewEffect;

/**
 * Parent of dialog effects such as SuspendAction.
 */
abstract public class DialogAction extends ViewEffect {

    /** The intake sheet leaves through its router. */
    public static final class Empty extends DialogAction {
        public static final Empty INSTANCE = new Empty();
    }

    /** The intake sheet closes (its marks are stored). */
    public static final class Close extends DialogAction {
        public static final Close INSTANCE = new Close();
    }
}
