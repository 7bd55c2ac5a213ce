/*
 * Wraps the f0_2 value from appProvider in a new MoshiResponseFactory on each get call;
 * ChatSocketProvider reads this as its session source.
 */
package app.di;

import app.response.MoshiResponseFactory;

import fi.f0_2;

/**
 * Creates the response factory from the shared JSON parser.
 */
public final class ChatStoreProvider implements dagger.internal.Factory {
    public final javax.inject.Provider appProvider;

    public ChatStoreProvider(LogLevelModule logLevelModule, javax.inject.Provider activityRef) {
        this.appProvider = activityRef;
    }

    @Override
    public final Object get() {
        f0_2 moshi = (f0_2) this.appProvider.get();
        return new MoshiResponseFactory(moshi);
    }
}
