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

/**
 * Factory that builds a new ChatViewModel from seventeen providers each time get is called.
 */
public final class ChatViewModelProvider implements ii.c_2 {
    public final pj.a_2 analyticsProvider;
    public final pj.a_2 attachmentProvider;
    public final pj.a_2 cacheProvider;
    public final pj.a_2 connectionProvider;
    public final pj.a_2 contactProvider;
    public final pj.a_2 fileRepositoryProvider;
    public final pj.a_2 historyProvider;
    public final pj.a_2 inputProvider;
    public final pj.a_2 linkProvider;
    public final pj.a_2 messageRepositoryProvider;
    public final pj.a_2 pendingProvider;
    public final pj.a_2 pushProvider;
    public final pj.a_2 repositoryProvider;
    public final pj.a_2 sessionProvider;
    public final pj.a_2 settingsProvider;
    public final pj.a_2 stateProvider;
    public final pj.a_2 userRepositoryProvider;

    /**
     * Wiring is purely positional, and the field names do not tell the provided type. For example,
     * connectionProvider must yield a PaginationController, attachmentProvider a StateStore and
     * settingsProvider a TypingController, as the casts in get require.
     */
    public ChatViewModelProvider(pj.a_2 repositoryProvider, pj.a_2 messageRepositoryProvider, pj.a_2 fileRepositoryProvider, pj.a_2 userRepositoryProvider, pj.a_2 sessionProvider, pj.a_2 connectionProvider, pj.a_2 attachmentProvider, pj.a_2 settingsProvider, pj.a_2 analyticsProvider, pj.a_2 pushProvider, pj.a_2 stateProvider, pj.a_2 inputProvider, pj.a_2 historyProvider, pj.a_2 pendingProvider, pj.a_2 contactProvider, pj.a_2 linkProvider, pj.a_2 cacheProvider) {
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
        ChatRepository repository = (ChatRepository) this.repositoryProvider.get();
        MessageRepository messages = (MessageRepository) this.messageRepositoryProvider.get();
        FileRepository files = (FileRepository) this.fileRepositoryProvider.get();
        UserRepository users = (UserRepository) this.userRepositoryProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionProvider.get();
        PaginationController paginationController = (PaginationController) this.connectionProvider.get();
        StateStore stateStore = (StateStore) this.attachmentProvider.get();
        TypingController typingController = (TypingController) this.settingsProvider.get();
        ConnectionTracker connectionTracker = (ConnectionTracker) this.analyticsProvider.get();
        ListHolder listHolder = (ListHolder) this.pushProvider.get();
        UploadController uploadController = (UploadController) this.stateProvider.get();
        FileStorage fileStorage = (FileStorage) this.inputProvider.get();
        ContextProvider contextProvider = (ContextProvider) this.historyProvider.get();
        SendQueue sendQueue = (SendQueue) this.pendingProvider.get();
        ContactFormView contactFormView = (ContactFormView) this.contactProvider.get();
        SocketController socketController = (SocketController) this.linkProvider.get();
        LinkResolver linkResolver = (LinkResolver) this.cacheProvider.get();
        // The arguments follow the ChatViewModel constructor's parameter order. Any reordering
        // there must be mirrored here, or same-typed parameters would silently swap.
        return new ChatViewModel(repository, messages, files, users, sessionManager, paginationController, stateStore, typingController, connectionTracker, listHolder, uploadController, fileStorage, contextProvider, sendQueue, contactFormView, socketController, linkResolver);
    }
}
