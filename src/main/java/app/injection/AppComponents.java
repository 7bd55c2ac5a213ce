/*
 * Bundles thirteen application components into one immutable holder whose public final fields are
 * set once in the constructor. The constructor null-checks every argument before assigning any
 * field, so no holder is ever created with a missing component. AppComponentsFactory builds it
 * from one provider per field.
 */
package app.injection;

import account.Account;
import chat.Chat;
import config.ConfigService;
import app.contactform.ContactFormView;
import app.events2.ListHolder;
import messages.Messages;
import pagination.PaginationController;
import presence.Presence;
import push.PushService;
import session.Session;
import storage.FileStorage;
import app.typing.TypingController;
import app.callbacks.UploadController;

public final class AppComponents {
    public final FileStorage settings;
    public final Account account;
    public final Session session;
    public final Chat chat;
    public final PaginationController history;
    public final PushService push;
    public final ConfigService config;
    public final TypingController socket;
    public final UploadController store;
    public final Presence presence;
    public final ContactFormView events;
    public final Messages messages;
    public final ListHolder user;

    /**
     * Field names do not all match their types: settings holds the FileStorage, socket the
     * TypingController, store the UploadController, events the ContactFormView and user the
     * ListHolder. Go by the type when reading or wiring them.
     */
    public AppComponents(FileStorage settings, Account account, Session session, Chat chat, PaginationController history,
            PushService push, ConfigService config,
            TypingController socket, UploadController store, Presence presence,
            ContactFormView events, Messages messages, ListHolder user) {
        // Calling getClass() on a null argument throws NullPointerException, so construction stops
        // here before any field is assigned.
        settings.getClass();
        account.getClass();
        session.getClass();
        chat.getClass();
        history.getClass();
        push.getClass();
        config.getClass();
        socket.getClass();
        store.getClass();
        presence.getClass();
        events.getClass();
        messages.getClass();
        user.getClass();
        this.settings = settings;
        this.account = account;
        this.session = session;
        this.chat = chat;
        this.history = history;
        this.push = push;
        this.config = config;
        this.socket = socket;
        this.store = store;
        this.presence = presence;
        this.events = events;
        this.messages = messages;
        this.user = user;
    }
}
