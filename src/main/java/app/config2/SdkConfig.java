package app.config2;

import app.session2.Session;

import setup.Initializer;

public abstract class SdkConfig {

    /**
     * Built once at class initialization: a new Session set up by an Initializer created with 11.
     */
    public static final Session config;

    static {
        Initializer initializer = new Initializer(11);
        Session session = new Session();
        initializer.invoke(session);
        config = session;
    }

}
