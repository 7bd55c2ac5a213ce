/*
 * Builds a new CallAdapterFactory on each get call from two sources: a SchedulerProvider from the
 * first provider and a response factory from a ChatStoreProvider, which wraps the f0_2 value in a
 * MoshiResponseFactory.
 */
package app.di;

import app.network.CallAdapterFactory;
import app.response.ApiResponse;
import app.schedulers.SchedulerProvider;

/**
 * Creates the call adapter factory from the schedulers and the response factory.
 */
public final class ChatSocketProvider implements dagger.internal.Factory {
    public final javax.inject.Provider configProvider;
    public final ChatStoreProvider sessionProvider;

    /**
     * The LogLevelModule argument is not stored, and activityRef becomes configProvider, so it
     * must yield a SchedulerProvider.
     */
    public ChatSocketProvider(LogLevelModule logLevelModule, javax.inject.Provider activityRef, ChatStoreProvider sessionProvider) {
        this.configProvider = activityRef;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        SchedulerProvider config = (SchedulerProvider) this.configProvider.get();
        ApiResponse.ResponseFactory session = (ApiResponse.ResponseFactory) this.sessionProvider.get();
        return new CallAdapterFactory(config, session);
    }
}
