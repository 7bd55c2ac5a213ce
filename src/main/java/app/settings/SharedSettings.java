package app.settings;

import app.init.Initializer;
import app.session2.Session;

public abstract class SharedSettings {
    public static final Session settings;

    static {
        // The Session is built and configured once, at class load, before anything can read
        // settings.
        Initializer initializer = new Initializer(14);
        Session session = new Session();
        initializer.invoke(session);
        settings = session;
    }
}
