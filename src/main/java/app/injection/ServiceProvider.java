/*
 * Builds one of seven objects from four providers, chosen by kind: a ChatSessionHolder,
 * BitmapCache, SubscribeParams, UnsubscribeParams, ActiveState, ErrorState, and a FeedbackApi for
 * any other kind. Every branch calls all four providers in order and casts each result to the
 * matching constructor parameter type. A provider of the wrong type fails with ClassCastException.
 */
package app.injection;

import api.MessageCache;
import api.MessageSource;
import chat.Chat;
import com.fensanix.sdk.socket.JivoWebSocketService;
import feedbacksdk.FeedbackApi;
import feedbacksdk.HeaderItem;
import feedbacksdk.NetworkClient;
import feedback.ui.RequestQueue;
import suppliers.Provider2;
import json.JsonParser;
import kotlinx.coroutines.CoroutineScope;
import chat.model.Measurement;
import providers.ActivityRef;
import push.PushService;
import scheduling.Schedulers;
import settings.ChatSettings;
import states.ActiveState;
import states.ErrorState;
import storage.FileStorage;
import store.MessageStore;

public final class ServiceProvider implements Provider2 {
    public final int kind;
    public final ActivityRef first;
    public final ActivityRef second;
    public final ActivityRef third;
    public final ActivityRef fourth;

    public ServiceProvider(ActivityRef first, ActivityRef second, ActivityRef third, ActivityRef fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        switch (kind){
            case 0:
                return new ChatSessionHolder(
                        (Schedulers) first.get(),
                        (MessageCache) second.get(),
                        (FileStorage) third.get(),
                        (Chat) fourth.get()
                );
            case 1:
                // This BitmapCache type is one of the values ModuleFactory kind 1 casts when
                // assembling a ConnectState.
                return new BitmapCache(
                        (FileStorage) first.get(),
                        (ChatSettings) second.get(),
                        (JsonParser) third.get(),
                        (MessageStore) fourth.get()
                );
            // Kinds 2 and 3 take identical providers. The type built decides which branch of
            // PushRegistrationTask can use the result: kind 0 there casts its source to
            // SubscribeParams, and other kinds cast it to UnsubscribeParams.
            case 2:
                return new SubscribeParams(
                        (Schedulers) first.get(),
                        (FileStorage) second.get(),
                        (MessageSource) third.get(),
                        (PushService) fourth.get()
                );
            case 3:
                return new UnsubscribeParams(
                        (Schedulers) first.get(),
                        (FileStorage) second.get(),
                        (MessageSource) third.get(),
                        (PushService) fourth.get()
                );
            // Kinds 4 and 5 share a provider layout, with the socket service supplied twice
            // through first and second.
            case 4:
                return new ActiveState(
                        (JivoWebSocketService) first.get(),
                        (JivoWebSocketService) second.get(),
                        (Measurement) third.get(),
                        (MessageStore) fourth.get()
                );
            case 5:
                return new ErrorState(
                        (JivoWebSocketService) first.get(),
                        (JivoWebSocketService) second.get(),
                        (Measurement) third.get(),
                        (MessageStore) fourth.get()
                );
            // Any kind other than 0 to 5, including negative values, builds a FeedbackApi.
            default:
                return new FeedbackApi(
                        (HeaderItem) first.get(),
                        (RequestQueue) second.get(),
                        (NetworkClient) third.get(),
                        (CoroutineScope) fourth.get()
                );
        }
    }
}
