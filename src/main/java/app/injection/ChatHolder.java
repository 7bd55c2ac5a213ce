/*
 * Holds a FileStorage, the chat settings and a message store as final fields, and throws
 * NullPointerException at construction if any of them is null. ModuleFactory casts one of these
 * for ConnectState.
 */
package app.injection;

import settings.ChatSettings;
import storage.FileStorage;
import store.MessageStore;

public final class ChatHolder {
    public final FileStorage account;
    public final ChatSettings chatSettings;
    public final MessageStore messageStore;

    public ChatHolder(FileStorage account, ChatSettings chatSettings, MessageStore messageStore) {
        account.getClass();
        chatSettings.getClass();
        messageStore.getClass();
        this.account = account;
        this.chatSettings = chatSettings;
        this.messageStore = messageStore;
    }
}
