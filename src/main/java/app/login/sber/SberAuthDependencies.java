package app.login.sber;

import app.dispatch.SwitchFunction;

import app.session2.Session;

public abstract class SberAuthDependencies {
    /**
     * Built once at class initialization and configured before it is published.
     */
    public static final Session settings;

    static {
        SwitchFunction switchFunction = new SwitchFunction(20);
        Session session = new Session();
        switchFunction.invoke(session);
        settings = session;
    }
}
