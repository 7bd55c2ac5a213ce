package app.config;

import app.dispatch.SwitchFunction;
import app.session2.Session;

public abstract class DefaultModules {
    public static final Session modules;

    static {
        SwitchFunction block = new SwitchFunction(8);
        Session session = new Session();
        block.invoke(session);
        modules = session;
    }
}
