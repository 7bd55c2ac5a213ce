/*
 * Groups the schedulers, message cache, file storage and Chat, and null-checks each of them at
 * construction. ServiceProvider kind 0 builds it, and HistoryResponseHandler reads its chat field.
 */
package app.injection;

import api.MessageCache;
import chat.Chat;
import scheduling.Schedulers;
import storage.FileStorage;

public final class ChatSessionHolder {
    public final Schedulers socketClient;
    public final MessageCache messageStore;
    public final FileStorage account;
    public final Chat chat;

    public ChatSessionHolder(Schedulers socketClient, MessageCache messageStore, FileStorage account, Chat chat) {
        socketClient.getClass();
        messageStore.getClass();
        account.getClass();
        chat.getClass();
        this.socketClient = socketClient;
        this.messageStore = messageStore;
        this.account = account;
        this.chat = chat;
    }
}
