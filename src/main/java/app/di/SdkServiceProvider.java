/*
 * Turns the value of one injected provider into a service, with caseId choosing among twenty-nine
 * branches. The branches build the Room database, wrap an f0_2 value in a holder, or ask an s0_2
 * value through b for an implementation of an API interface. Others wrap a storage, controller or
 * chain builder in an event handler or view model, or wire up activity tracking. Each branch reads
 * provider exactly once, so the provider's value type must match the chosen case.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.api.ApiClient;
import app.api.RemoteApi;
import app.api.RestApi;
import app.api.ServiceApi;
import app.chat.model.ChatViewModel;
import app.context.ContextProvider;
import app.dispatch4.ChainBuilderFactory;
import app.events2.ListHolder;
import app.events2.ListHolderAdapter;
import app.files.FileStorage;
import app.handlers.ChainEventHandler;
import app.handlers.SocketEventHandler;
import app.handlers.StateEventHandler;
import app.handlers.StorageEventHandler;
import app.json.JsonAdapterHolder;
import app.lifecycle.ActivityLifecycleAdapter;
import app.media3.TaggedHolder;
import app.recipient.RecipientHolder;
import app.schedulers.SchedulerProvider;
import app.socket.SocketController;
import app.status.MessageStatusViewModel;
import app.typing.TypingController;
import app.ui.chat.AgentTextViewModel;
import app.ui3.ComponentAdapter;

import chat.core.MessageStore;

import com.fensanix.sdk.db.SdkDb;

import feedback.ui.ActivityDecorObserver;
import feedback.ui.ComponentBinding;
import feedback.ui.ContextHolder;
import feedback.ui.FeedbackLogger;
import feedback.ui.FieldComponent;
import feedback.ui.ScreenController;
import feedback.ui.WeakActivityRef;

import fi.f0_2;

import hs.s0_2;

import java.lang.ref.WeakReference;

/**
 * Creates one of the SDK dependencies, chosen by {@link #caseId}, from the value of a single provider.
 */
public final class SdkServiceProvider implements dagger.internal.Factory {
    /**
     * Values 0 to 27 select fixed branches, and any other value returns the callback field of a
     * ScreenController.
     */
    public final int caseId;
    public final javax.inject.Provider provider;

    /**
     * The first argument is ignored, so this form behaves the same as the two-argument constructor
     * below.
     */
    public SdkServiceProvider(Object obj, javax.inject.Provider activityRef, int i) {
        this.caseId = i;
        this.provider = activityRef;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                ContextProvider contextProvider = (ContextProvider) this.provider.get();
                // build runs on every get, so each call yields a new database object for the same
                // fixed name; keeping a single instance depends on the caller.
                return Room.databaseBuilder(contextProvider.getContext(), SdkDb.class, "jivo-sdk-db").build();
            case 1:
                f0_2 moshi = (f0_2) this.provider.get();
                return new JsonAdapterHolder(moshi, 1);
            case 2:
                s0_2 controller = (s0_2) this.provider.get();
                // Cases 2 to 5 differ only in the interface class handed to b, and each casts the
                // result to that interface; a provider value that is not an s0_2 fails the first
                // cast.
                return (ApiClient) controller.b(ApiClient.class);
            case 3:
                s0_2 controller2 = (s0_2) this.provider.get();
                return (RestApi) controller2.b(RestApi.class);
            case 4:
                s0_2 controller3 = (s0_2) this.provider.get();
                return (RemoteApi) controller3.b(RemoteApi.class);
            case 5:
                s0_2 controller4 = (s0_2) this.provider.get();
                return (ServiceApi) controller4.b(ServiceApi.class);
            case 6:
                SocketController socketController = (SocketController) this.provider.get();
                return new SocketEventHandler(socketController);
            case 7:
                f0_2 moshi2 = (f0_2) this.provider.get();
                return new TaggedHolder(moshi2, 1);
            case 8:
                ListHolder listHolder = (ListHolder) this.provider.get();
                return new ListHolderAdapter(listHolder);
            case 9:
                SchedulerProvider schedulers = (SchedulerProvider) this.provider.get();
                return new ListHolder(schedulers);
            case 10:
                FileStorage fileStorage = (FileStorage) this.provider.get();
                return new ComponentAdapter(fileStorage);
            case 11:
                FileStorage fileStorage2 = (FileStorage) this.provider.get();
                // StorageEventHandler gets a second argument of 0 here and 1 in case 19. In the
                // same way, ChainEventHandler gets 0 to 3 across cases 14 to 17, and
                // AgentTextViewModel gets 0 and 1 in cases 20 and 21.
                return new StorageEventHandler(fileStorage2, 0);
            case 12:
                MessageStore messageStore = (MessageStore) this.provider.get();
                // StateEventHandler is built from three different inputs in cases 12, 13 and 18: a
                // MessageStore, a RecipientHolder and a TypingController.
                return new StateEventHandler(messageStore);
            case 13:
                RecipientHolder recipientHolder = (RecipientHolder) this.provider.get();
                return new StateEventHandler(recipientHolder);
            case 14:
                ChainBuilderFactory chainBuilderFactory = (ChainBuilderFactory) this.provider.get();
                return new ChainEventHandler(chainBuilderFactory, 0);
            case 15:
                ChainBuilderFactory chainBuilderFactory2 = (ChainBuilderFactory) this.provider.get();
                return new ChainEventHandler(chainBuilderFactory2, 1);
            case 16:
                ChainBuilderFactory chainBuilderFactory3 = (ChainBuilderFactory) this.provider.get();
                return new ChainEventHandler(chainBuilderFactory3, 2);
            case 17:
                ChainBuilderFactory chainBuilderFactory4 = (ChainBuilderFactory) this.provider.get();
                return new ChainEventHandler(chainBuilderFactory4, 3);
            case 18:
                TypingController typingController = (TypingController) this.provider.get();
                return new StateEventHandler(typingController);
            case 19:
                FileStorage fileStorage3 = (FileStorage) this.provider.get();
                return new StorageEventHandler(fileStorage3, 1);
            case 20:
                ChainBuilderFactory chainBuilder = (ChainBuilderFactory) this.provider.get();
                return new AgentTextViewModel(chainBuilder, 0);
            case 21:
                ChainBuilderFactory builder = (ChainBuilderFactory) this.provider.get();
                return new AgentTextViewModel(builder, 1);
            case 22:
                ChainBuilderFactory chainBuilder2 = (ChainBuilderFactory) this.provider.get();
                return new ChatViewModel(chainBuilder2);
            case 23:
                ChainBuilderFactory chainBuilder3 = (ChainBuilderFactory) this.provider.get();
                return new MessageStatusViewModel(chainBuilder3);
            case 24:
                Application application = (Application) this.provider.get();
                ActivityDecorObserver activityDecorObserver = new ActivityDecorObserver();
                // The observer starts with state 0 and a weak reference to null. It is registered
                // with the application through an ActivityLifecycleAdapter before it is returned,
                // so the adapter receives lifecycle callbacks from this point on.
                activityDecorObserver.lastState = 0;
                activityDecorObserver.activityRef = new WeakReference<>(null);
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter(activityDecorObserver));
                return activityDecorObserver;
            case 25:
                Context contextProvider2 = (Context) this.provider.get();
                // Here the provider must yield a Context itself, not a ContextProvider as in case
                // 0.
                return new ContextHolder(contextProvider2);
            case 26:
                WeakActivityRef currentActivityHelper = (WeakActivityRef) this.provider.get();
                // When the helper holds no activity, an error is logged and null is returned, so
                // users of this branch must accept a null result.
                Activity activity = currentActivityHelper.getActivity();
                if (activity == null) {
                    FeedbackLogger.error("currentActivityHelper.activity is null");
                    activity = null;
                }
                return activity;
            case 27:
                FieldComponent fieldState = (FieldComponent) this.provider.get();
                return new ComponentBinding(2, fieldState);
            default:
                ScreenController presenter = (ScreenController) this.provider.get();
                // Returns the presenter's existing callback rather than a new object, so every get
                // in this branch shares whatever the presenter holds at that moment.
                return presenter.callback;
        }
    }

    /**
     * Same as the three-argument form, but without the unused first argument.
     */
    public SdkServiceProvider(javax.inject.Provider activityRef, int i) {
        this.caseId = i;
        this.provider = activityRef;
    }
}
