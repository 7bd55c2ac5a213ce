/*
 * Supplies a new AppComponents on each get() by asking thirteen providers for their objects and
 * casting each one to the matching constructor parameter type. get() runs on every provider on
 * every call, so whether the components are shared or fresh depends on each provider. A provider
 * returning the wrong type fails with ClassCastException, and one returning null fails in the
 * AppComponents constructor.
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
import push.PushService;
import session.Session;
import storage.FileStorage;
import app.typing.TypingController;
import app.callbacks.UploadController;

public final class AppComponentsFactory implements Provider2 {
    /**
     * The provider fields map by position onto the AppComponents parameters. storageProvider feeds
     * the field named settings, socketProvider feeds the TypingController and storeProvider feeds
     * the UploadController.
     */
    public final ActivityRef storageProvider;
    public final ActivityRef accountProvider;
    public final ActivityRef sessionProvider;
    public final ActivityRef chatProvider;
    public final ActivityRef historyProvider;
    public final ActivityRef pushProvider;
    public final ActivityRef configProvider;
    public final ActivityRef socketProvider;
    public final ActivityRef storeProvider;
    public final ActivityRef presenceProvider;
    public final ActivityRef eventsProvider;
    public final ActivityRef messagesProvider;
    public final ActivityRef userProvider;

    /**
     * The providers are stored without null checks, so a null provider only fails when get()
     * reaches it.
     */
    public AppComponentsFactory(ActivityRef storageProvider, ActivityRef accountProvider, ActivityRef sessionProvider, ActivityRef chatProvider, ActivityRef historyProvider, ActivityRef pushProvider, ActivityRef configProvider, ActivityRef socketProvider, ActivityRef storeProvider, ActivityRef presenceProvider, ActivityRef eventsProvider, ActivityRef messagesProvider, ActivityRef userProvider) {
        this.storageProvider = storageProvider;
        this.accountProvider = accountProvider;
        this.sessionProvider = sessionProvider;
        this.chatProvider = chatProvider;
        this.historyProvider = historyProvider;
        this.pushProvider = pushProvider;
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
        // Java evaluates the arguments left to right, so the providers are called in this order.
        // If one cast fails, the providers before it have already run.
        return new AppComponents(
                (FileStorage) storageProvider.get(),
                (Account) accountProvider.get(),
                (Session) sessionProvider.get(),
                (Chat) chatProvider.get(),
                (PaginationController) historyProvider.get(),
                (PushService) pushProvider.get(),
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
