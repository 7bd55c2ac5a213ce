package app.config2;

import org.koin.core.module.Module;

import setup.Initializer;

public abstract class SdkConfig {

    /**
     * Built once at class initialization: a new Module set up by an Initializer created with 11.
     */
    public static final Module config;

    static {
        Initializer initializer = new Initializer(11);
        Module session = new Module();
        initializer.invoke(session);
        config = session;
    }

}
