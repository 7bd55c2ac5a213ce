package app.composition;

import app.callbacks2.ScheduleSource;
import app.paging.DefaultCallback;

/**
 * One shared ScheduleSource, built once at class initialisation with callback argument 7.
 */
public abstract class CompositionLocalDefaults7 {
    public static final ScheduleSource defaults;

    static {
        defaults = new ScheduleSource(new DefaultCallback(7));
    }
}
