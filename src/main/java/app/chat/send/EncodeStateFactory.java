/*
 * Provider that builds a new ChatSender on each get call from three ActivityRef sources, read as
 * Schedulers, FileStorage and Moshi in that order. The static of and create helpers build the
 * factory or the sender directly.
 */
package app.chat.send;

import suppliers.Provider2;

import com.squareup.moshi.Moshi;

import providers.ActivityRef;

import scheduling.Schedulers;

import storage.FileStorage;

public final class EncodeStateFactory implements Provider2 {
    private final ActivityRef stateProvider;
    private final ActivityRef messageProvider;
    private final ActivityRef settingsProvider;

    public EncodeStateFactory(ActivityRef stateProvider, ActivityRef messageProvider, ActivityRef settingsProvider) {
        this.stateProvider = stateProvider;
        this.messageProvider = messageProvider;
        this.settingsProvider = settingsProvider;
    }

    public static EncodeStateFactory of(ActivityRef stateProvider, ActivityRef messageProvider, ActivityRef settingsProvider) {
        return new EncodeStateFactory(stateProvider, messageProvider, settingsProvider);
    }

    public static ChatSender create(Schedulers schedulers, FileStorage store, Moshi moshi) {
        return new ChatSender(schedulers, store, moshi);
    }

    @Override
    public ChatSender get() {
        // Despite the field names, stateProvider must yield the Schedulers, messageProvider the
        // FileStorage and settingsProvider the Moshi. Otherwise these casts throw
        // ClassCastException.
        return create((Schedulers) stateProvider.get(), (FileStorage) messageProvider.get(), (Moshi) settingsProvider.get());
    }
}
