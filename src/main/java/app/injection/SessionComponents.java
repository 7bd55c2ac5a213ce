package app.injection;

import account.Account;
import app.callbacks.UploadController;
import app.contactform.ContactFormView;
import app.events2.ListHolder;
import app.typing.TypingController;
import chat.Chat;
import config.ConfigService;
import messages.Messages;
import pagination.PaginationController;
import presence.Presence;
import storage.FileStorage;

/**
 * The chat SDK's session-level dependencies: the app-level bundle (AppComponents) less its session
 * and push service, in the order SessionComponentsFactory hands them in.
 */
public final class SessionComponents {
    public final FileStorage settings;
    public final Account account;
    public final Chat chat;
    public final PaginationController history;
    public final ConfigService config;
    public final TypingController socket;
    public final UploadController store;
    public final Presence presence;
    public final ContactFormView events;
    public final Messages messages;
    public final ListHolder user;

    public SessionComponents(FileStorage settings, Account account, Chat chat, PaginationController history,
            ConfigService config, TypingController socket, UploadController store, Presence presence,
            ContactFormView events, Messages messages, ListHolder user) {
        this.settings = settings;
        this.account = account;
        this.chat = chat;
        this.history = history;
        this.config = config;
        this.socket = socket;
        this.store = store;
        this.presence = presence;
        this.events = events;
        this.messages = messages;
        this.user = user;
    }
}
