package app.di;

import zn.a_2;

public final class LogLevelModule {
    /**
     * Level assigned to the logging interceptor that ClientProvider builds in case 0.
     */
    public static final a_2 defaultLevel = a_2.NONE;
}
