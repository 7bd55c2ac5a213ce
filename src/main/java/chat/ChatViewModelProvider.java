/*
 * Dagger factory that produces a ChatViewModel from seventeen injected providers. The constructor
 * stores each provider, and every get() call asks each provider for its value once, casts it to
 * the dependency type at the matching ChatViewModel constructor position and builds a
 * ChatViewModel from them. The providers are raw javax.inject.Provider values, so a provider
 * passed in the wrong position still compiles and fails with a ClassCastException inside get().
 */
package chat;

import app.callbacks.UploadController;
import app.chat.send.SendQueue;
import app.connection.ConnectionTracker;
import app.contactform.ContactFormView;
import app.context.ContextProvider;
import app.events2.ListHolder;
import app.files.FileRepository;
import app.links.LinkResolver;
import app.messages.MessageRepository;
import app.repository.ChatRepository;
import app.socket.SocketController;
import app.state.StateStore;
import app.storage.FileStorage;
import app.typing.TypingController;
import app.users.UserRepository;
import chat.core.SessionManager;
import pagination.PaginationController;

public final class ChatViewModelProvider implements dagger.internal.Factory {
    public final javax.inject.Provider analyticsProvider;
    public final javax.inject.Provider attachmentProvider;
    public final javax.inject.Provider cacheProvider;
    public final javax.inject.Provider connectionProvider;
    public final javax.inject.Provider contactProvider;
    public final javax.inject.Provider fileRepositoryProvider;
    public final javax.inject.Provider historyProvider;
    public final javax.inject.Provider inputProvider;
    public final javax.inject.Provider linkProvider;
    public final javax.inject.Provider messageRepositoryProvider;
    public final javax.inject.Provider pendingProvider;
    public final javax.inject.Provider pushProvider;
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider stateProvider;
    public final javax.inject.Provider userRepositoryProvider;

    /**
     * Providers are matched by position only; the field names do not tell which dependency each
     * one yields, so the order here must follow the order in which get() reads and casts them.
     */
    public ChatViewModelProvider(javax.inject.Provider repositoryProvider, javax.inject.Provider messageRepositoryProvider, javax.inject.Provider fileRepositoryProvider, javax.inject.Provider userRepositoryProvider, javax.inject.Provider sessionProvider, javax.inject.Provider connectionProvider, javax.inject.Provider attachmentProvider, javax.inject.Provider settingsProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider pushProvider, javax.inject.Provider stateProvider, javax.inject.Provider inputProvider, javax.inject.Provider historyProvider, javax.inject.Provider pendingProvider, javax.inject.Provider contactProvider, javax.inject.Provider linkProvider, javax.inject.Provider cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.fileRepositoryProvider = fileRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.connectionProvider = connectionProvider;
        this.attachmentProvider = attachmentProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.pushProvider = pushProvider;
        this.stateProvider = stateProvider;
        this.inputProvider = inputProvider;
        this.historyProvider = historyProvider;
        this.pendingProvider = pendingProvider;
        this.contactProvider = contactProvider;
        this.linkProvider = linkProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // Each dependency is fetched in turn, and several field names differ from the type read:
        // connectionProvider yields the PaginationController, attachmentProvider the StateStore,
        // settingsProvider the TypingController and analyticsProvider the ConnectionTracker.
        ChatRepository repository = (ChatRepository) this.repositoryProvider.get();
        MessageRepository messages = (MessageRepository) this.messageRepositoryProvider.get();
        FileRepository files = (FileRepository) this.fileRepositoryProvider.get();
        UserRepository users = (UserRepository) this.userRepositoryProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionProvider.get();
        PaginationController paginationController = (PaginationController) this.connectionProvider.get();
        StateStore stateStore = (StateStore) this.attachmentProvider.get();
        TypingController typingController = (TypingController) this.settingsProvider.get();
        ConnectionTracker connectionTracker = (ConnectionTracker) this.analyticsProvider.get();
        // pushProvider supplies the ListHolder, stateProvider the UploadController, inputProvider
        // the FileStorage, historyProvider the ContextProvider and pendingProvider the SendQueue.
        ListHolder listHolder = (ListHolder) this.pushProvider.get();
        UploadController uploadController = (UploadController) this.stateProvider.get();
        FileStorage fileStorage = (FileStorage) this.inputProvider.get();
        ContextProvider contextProvider = (ContextProvider) this.historyProvider.get();
        SendQueue sendQueue = (SendQueue) this.pendingProvider.get();
        // contactProvider gives the ContactFormView, linkProvider the SocketController and
        // cacheProvider the LinkResolver.
        ContactFormView contactFormView = (ContactFormView) this.contactProvider.get();
        SocketController socketController = (SocketController) this.linkProvider.get();
        LinkResolver linkResolver = (LinkResolver) this.cacheProvider.get();
        // Arguments reach ChatViewModel in the same order they were fetched above, and a new
        // ChatViewModel is constructed on every get() call.
        return new ChatViewModel(repository, messages, files, users, sessionManager, paginationController, stateStore, typingController, connectionTracker, listHolder, uploadController, fileStorage, contextProvider, sendQueue, contactFormView, socketController, linkResolver);
    }
}
