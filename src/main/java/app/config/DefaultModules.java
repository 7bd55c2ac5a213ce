/*
 * On class initialization, fills a new Koin Module through a SwitchFunction and publishes it as
 * modules.
 */
package app.config;

import app.dispatch.SwitchFunction;
import org.koin.core.module.Module;

public abstract class DefaultModules {
    public static final Module modules;

    static {
        SwitchFunction block = new SwitchFunction(8);
        Module session = new Module();
        block.invoke(session);
        modules = session;
    }
}
