/*
 * Holds the single logging level that ClientProvider applies to its logging interceptor.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogLevelModule {
    public static final HttpLoggingInterceptor.Level defaultLevel = HttpLoggingInterceptor.Level.NONE;
}
