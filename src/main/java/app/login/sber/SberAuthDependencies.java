/*
 * Builds one Koin Module when the class loads by running a SwitchFunction created with 20 on it,
 * and exposes it as settings.
 */
package app.login.sber;

import app.dispatch.SwitchFunction;

import org.koin.core.module.Module;

public abstract class SberAuthDependencies {
    public static final Module settings;

    static {
        SwitchFunction switchFunction = new SwitchFunction(20);
        Module session = new Module();
        switchFunction.invoke(session);
        settings = session;
    }
}
