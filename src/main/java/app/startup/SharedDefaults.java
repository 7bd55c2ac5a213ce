package app.startup;

import app.sdk.CallbackDispatcher;
import app.session2.Session;

/**
 * Общий экземпляр сессии, настроенный один раз при загрузке класса.
 */
public abstract class SharedDefaults {
    /**
     * Assigned only after the configurator has run, so code that reads this field never sees an
     * unconfigured session.
     */
    public static final Session session;

    static {
        CallbackDispatcher configurator = new CallbackDispatcher(4);
        Session defaults = new Session();
        configurator.invoke(defaults);
        session = defaults;
    }
}
