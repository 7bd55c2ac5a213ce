/*
 * Supplies a new SessionComponents on each get() from eleven providers, one per constructor
 * parameter, casting each result to that parameter's type. It mirrors AppComponentsFactory but has
 * no session or push provider. Providers are called left to right in argument order, so when a
 * cast fails the earlier providers have already been invoked.
 */
package app.injection;

import account.Account;
import chat.Chat;
import config.ConfigService;
import app.contactform.ContactFormView;
import suppliers.Provider2;
import app.events2.ListHolder;
import messages.Messages;
import pagination.PaginationController;
import presence.Presence;
import providers.ActivityRef;
import storage.FileStorage;
import app.typing.TypingController;
import app.callbacks.UploadController;

public final class SessionComponentsFactory implements Provider2 {
    /**
     * The names do not follow the types. settingsProvider yields the FileStorage, socketProvider
     * the TypingController, storeProvider the UploadController, eventsProvider the ContactFormView
     * and userProvider the ListHolder.
     */
    public final ActivityRef settingsProvider;
    public final ActivityRef accountProvider;
    public final ActivityRef chatProvider;
    public final ActivityRef historyProvider;
    public final ActivityRef configProvider;
    public final ActivityRef socketProvider;
    public final ActivityRef storeProvider;
    public final ActivityRef presenceProvider;
    public final ActivityRef eventsProvider;
    public final ActivityRef messagesProvider;
    public final ActivityRef userProvider;

    /**
     * No provider is null-checked here, so a null provider only fails with NullPointerException
     * when get() reaches it.
     */
    public SessionComponentsFactory(ActivityRef settingsProvider, ActivityRef accountProvider, ActivityRef chatProvider, ActivityRef historyProvider, ActivityRef configProvider, ActivityRef socketProvider, ActivityRef storeProvider, ActivityRef presenceProvider, ActivityRef eventsProvider, ActivityRef messagesProvider, ActivityRef userProvider) {
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.chatProvider = chatProvider;
        this.historyProvider = historyProvider;
        this.configProvider = configProvider;
        this.socketProvider = socketProvider;
        this.storeProvider = storeProvider;
        this.presenceProvider = presenceProvider;
        this.eventsProvider = eventsProvider;
        this.messagesProvider = messagesProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        // Every provider's get() runs on every call, so whether the result holds shared or fresh
        // components depends on each provider.
        return new SessionComponents(
                (FileStorage) settingsProvider.get(),
                (Account) accountProvider.get(),
                (Chat) chatProvider.get(),
                (PaginationController) historyProvider.get(),
                (ConfigService) configProvider.get(),
                (TypingController) socketProvider.get(),
                (UploadController) storeProvider.get(),
                (Presence) presenceProvider.get(),
                (ContactFormView) eventsProvider.get(),
                (Messages) messagesProvider.get(),
                (ListHolder) userProvider.get()
        );
    }
}
