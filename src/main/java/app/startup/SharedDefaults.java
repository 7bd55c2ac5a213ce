package app.startup;

import app.sdk.CallbackDispatcher;
import org.koin.core.module.Module;

/**
 * Общий экземпляр сессии, настроенный один раз при загрузке класса.
 */
public abstract class SharedDefaults {
    /**
     * Assigned only after the configurator has run, so code that reads this field never sees an
     * unconfigured session.
     */
    public static final Module session;

    static {
        CallbackDispatcher configurator = new CallbackDispatcher(4);
        Module defaults = new Module();
        configurator.invoke(defaults);
        session = defaults;
    }
}
