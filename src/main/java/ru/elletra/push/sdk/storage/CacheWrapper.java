/*
 * Gives app code read and delete access to locally cached push data: messages, message attributes,
 * extra content and icons. Reads come as LiveData, as RxJava Single/Observable, or as blocking
 * calls. Every query takes the LocalCache singleton through one store's context and passes the
 * call straight to one DAO. Blocking lookups run the query on a one-off worker thread and wait for
 * it. Deletions start a new thread and return at once. The store objects built in the constructor
 * supply those contexts, and the message store also supplies the bulk clear.
 */
package ru.elletra.push.sdk.storage;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ru.elletra.push.sdk.model.content.ExtraContent;
import ru.elletra.push.sdk.model.push.Icon;
import ru.elletra.push.sdk.model.push.MessageAttributes;
import ru.elletra.push.sdk.model.push.MessageData;

import store.AttributesStore;
import store.ExtraContentStore;
import store.IconStore;
import store.MessageStore;

import logger.EventLogger;

public class CacheWrapper {

        /**
         * Class.toString yields "class " followed by the full class name; this string is passed to
         * EventLogger as the source of logged errors.
         */
        public static final String TAG = CacheWrapper.class.toString();

        /**
         * Used only for error logging; cache lookups take their context from the store fields
         * instead.
         */
        public final Context context;
        public final MessageStore messages;
        public final ExtraContentStore extraContent;
        public final IconStore icons;
        public final AttributesStore attributes;

        /**
         * All four stores are built from the same context, so every lookup below ends up on the
         * same LocalCache instance.
         */
        @Keep
        public CacheWrapper(Context context) {
            this.context = context;
            messages = new MessageStore(context);
            extraContent = new ExtraContentStore(context);
            icons = new IconStore(context);
            attributes = new AttributesStore(context);
        }

        @Keep
        public LiveData<List<MessageData>> getAllMessages() {
            return LocalCache.getInstance(messages.context).getMessageDao().getAllMessages();
        }

        @Keep
        public ExtraContent getExtraContent(String messageId) {
            // A new single-thread executor per call; calling shutdown right after submit still
            // lets the queued task run, then lets the thread end, so no executor outlives the
            // call.
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            Future<ExtraContent> future = executorService.submit(() -> loadExtraContent(messageId));
            executorService.shutdown();

            try {
                // Blocks the caller until the query finishes on the worker thread; null comes back
                // both when the DAO finds nothing and when the query fails.
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
               // Restores the interrupt flag that get() cleared, so code further up can still see
               // the interruption; both failure kinds are then logged against the message id.
               if (e instanceof InterruptedException) Thread.currentThread().interrupt();
               EventLogger.getInstance(context).log("error", "extraContent", "error", null,e.getMessage(), 1, null, messageId, TAG);
            }

            return null;
        }

        @Keep
        public LiveData<ExtraContent> getExtraContentLiveData(String messageId) {
            return LocalCache.getInstance(extraContent.context).getExtraContentDao().getExtraContentLiveData(messageId);
        }

        @Keep
        public Single<ExtraContent> getExtraContentRx(String messageId) {
            return LocalCache.getInstance(extraContent.context).getExtraContentDao().getExtraContentRx(messageId);
        }

        @Keep
        public Icon getIcon(String iconId) {
            // Same blocking pattern as getExtraContent, with the icon id passed to the logger on
            // failure.
            final ExecutorService executorService = Executors.newSingleThreadExecutor();
            Future<Icon> future = executorService.submit(() -> loadIcon(iconId));
            executorService.shutdown();

            try {
                return future.get();
            } catch (ExecutionException | InterruptedException e) {
                if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                EventLogger.getInstance(context).log("error", "getIcon", "error", null,e.getMessage(), 1, null, iconId, TAG);
            }

            return null;
        }

    @Keep
    public Single<Icon> getIconRx(String iconId) {
        return LocalCache.getInstance(icons.context).getIconDao().getIconRx(iconId);
    }

        @Keep
        public LiveData<MessageData> getMessage(String messageId) {
            return LocalCache.getInstance(messages.context).getMessageDao().getMessage(messageId);
        }

        @Keep
        public LiveData<MessageAttributes> getMessageAttributes(String messageId) {
            return LocalCache.getInstance(attributes.context).getAttributesDao().getAttributes(messageId);
        }

        @Keep
        public LiveData<Integer> getUnreadMessagesCount() {
            return LocalCache.getInstance(messages.context).getMessageDao().getUnreadMessagesCount();
        }

        /**
         * Both dates go to the DAO unchanged; which bounds are inclusive is decided by its query.
         */
        @Keep
        public LiveData<List<MessageData>> getLastMessagesByDate(Date fromDate, Date toDate) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesByDate(fromDate, toDate);
        }

        @Keep
        public Single<MessageData> getMessageRx(String messageId) {
            return LocalCache.getInstance(messages.context).getMessageDao().getMessageRx(messageId);
        }

        @Keep
        public Single<MessageAttributes> getMessageAttributesRx(String messageId) {
            return LocalCache.getInstance(attributes.context).getAttributesDao().getAttributesRx(messageId);

        }

        @Keep
        public Observable<List<MessageData>> getAllMessagesRx() {
            return LocalCache.getInstance(messages.context).getMessageDao().getAllMessagesRx();
        }

        @Keep
        public Observable<List<MessageData>> getLastMessagesByDateRx(Date fromDate, Date toDate) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesByDateRx(fromDate, toDate);
        }

        @Keep
        public Observable<Integer> getUnreadMessagesCountRx() {
            return LocalCache.getInstance(messages.context).getMessageDao().getUnreadMessagesCountRx();
        }

        /**
         * The limit is passed through unchanged; its ordering and how zero or negative values
         * behave depend on the DAO query.
         */
        @Keep
        public LiveData<List<MessageData>> getLastMessages(int limit) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessages(limit);
        }

        @Keep
        public LiveData<List<MessageData>> getLastMessagesAfter(String messageId, int limit) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesAfter(messageId, limit);
        }

        @Keep
        public LiveData<List<MessageData>> getLastMessagesByDateAfter(Date fromDate) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesByDateAfter(fromDate);
        }

        @Keep
        public Observable<List<MessageData>> getLastMessagesByDateAfterRx(Date fromDate) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesByDateAfterRx(fromDate);
        }

        @Keep
        public Observable<List<MessageData>> getLastMessagesRx(int limit) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesRx(limit);

        }

        @Keep
        public Observable<List<MessageData>> getLastMessagesAfterRx(String messageId, int limit) {
            return LocalCache.getInstance(messages.context).getMessageDao().getLastMessagesAfterRx(messageId, limit);
        }

        @Keep
        public void removeAllMessages() {
            // Runs the clear on a fresh thread, so this returns before the rows are gone and gives
            // no signal when it finishes or fails.
            new Thread(messages::clear).start();
        }

        @Keep
        public void removeMessage(String messageId) {
            // Like removeAllMessages, the delete is asynchronous and fire-and-forget.
            new Thread(() -> deleteMessage(messageId)).start();
        }

        /**
         * Executed on the thread started by removeMessage, never on the caller's thread.
         */
        private void deleteMessage(String messageId) {
            LocalCache.getInstance(messages.context).getMessageDao().deleteMessage(messageId);
        }

        /**
         * Runs on the executor thread created in getExtraContent; loadIcon below plays the same
         * role for getIcon.
         */
        private ExtraContent loadExtraContent(String messageId) {
            return LocalCache.getInstance(extraContent.context).getExtraContentDao().getExtraContent(messageId);
        }

        private Icon loadIcon(String iconId) {
            return LocalCache.getInstance(icons.context).getIconDao().getIcon(iconId);
        }
}
