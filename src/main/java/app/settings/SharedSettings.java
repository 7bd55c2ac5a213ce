package app.settings;

import app.init.Initializer;
import org.koin.core.module.Module;

public abstract class SharedSettings {
    public static final Module settings;

    static {
        // The Module is built and configured once, at class load, before anything can read
        // settings.
        Initializer initializer = new Initializer(14);
        Module session = new Module();
        initializer.invoke(session);
        settings = session;
    }
}
