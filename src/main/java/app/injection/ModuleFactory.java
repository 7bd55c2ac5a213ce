/*
 * Builds one of six objects from up to seven positional providers, chosen by kind: 0 a
 * ConfigRefresher, 1 a ConnectState, 2 a FeedbackComponents filled field by field, 3 a
 * RequestQueue, 4 a FeedbackContext after process and id checks, and any other kind a
 * CampaignFlow. Kinds 0 to 4 call all seven providers in order and cast the results. The
 * CampaignFlow branch calls get() on the first five and reads value from the last two. Every
 * Throwable is rethrown unchanged through sneakyThrow.
 */
package app.injection;

import account.Account;
import android.app.Application;
import android.text.TextUtils;

import api.MessageCache;
import campaign.CampaignController;
import com.fensanix.sdk.socket.JivoWebSocketService;

import feedback.shared.sdk.api.network.entities.Campaign;
import feedback.ui.ActivityDecorObserver;
import feedback.ui.CacheHolder;
import feedback.ui.CampaignFlow;
import feedback.ui.CopyrightHolder;
import feedbacksdk.DbHelper;
import feedback.ui.EventsListenerHolder;
import feedbacksdk.FeedbackComponents;
import feedbacksdk.FeedbackContext;
import feedback.ui.FeedbackException;
import feedback.ui.FeedbackFormView;
import feedbacksdk.HeaderItem;
import feedback.ui.LogListenerHolder;
import feedbacksdk.NetworkClient;
import feedbacksdk.PageProvider;
import feedback.ui.PlatformResolver;
import feedback.ui.RequestQueue;
import feedback.ui.StateHolder;
import feedback.ui.ThemeProvider;
import feedbacksdk.UserData;
import feedback.ui.ViewUtils;
import feedback.ui.WeakActivityRef;
import inject.Dependencies;
import suppliers.Provider2;
import app.events2.Logger;
import messages.Messages;
import providers.ActivityRef;
import scheduling.Schedulers;
import states.ConnectState;
import storage.FileStorage;
import store.MessageStore;
import app.callbacks.UploadController;

import java.util.Map;
import java.util.Objects;

public final class ModuleFactory implements Provider2 {
    /**
     * Selects the branch in get(). Any value other than 0 to 4 reaches the CampaignFlow branch,
     * which needs sixth and seventh to be Dependencies.
     */
    public final int kind;
    /**
     * These are positional slots whose meaning depends on kind. The same field holds a Schedulers
     * provider for kind 0 and a NetworkClient provider for kind 2.
     */
    public final ActivityRef first;
    public final ActivityRef second;
    public final ActivityRef third;
    public final ActivityRef fourth;
    public final ActivityRef fifth;
    public final ActivityRef sixth;
    public final ActivityRef seventh;

    public ModuleFactory(ActivityRef first, ActivityRef second, ActivityRef third, ActivityRef fourth, ActivityRef fifth, ActivityRef sixth, ActivityRef seventh,int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Stores the provider arguments into first to seventh in order, with dependencies in the fifth
     * slot.
     */
    public ModuleFactory(Object initialSize, ActivityRef productProvider, ActivityRef toggleProvider, ActivityRef sizeProvider, ActivityRef priceProvider, Dependencies dependencies, ActivityRef notPriceProvider, ActivityRef selectProvider, int kind) {
        this.kind = kind;
        this.first = productProvider;
        this.second = toggleProvider;
        this.third = sizeProvider;
        this.fourth = priceProvider;
        this.fifth = dependencies;
        this.sixth = notPriceProvider;
        this.seventh = selectProvider;
    }

    /**
     * Delegates with kind 5 and reorders the arguments. productProvider, toggleProvider,
     * sizeProvider, priceProvider and notPriceProvider fill first to fifth, dependencies becomes
     * sixth and dependencies2 becomes seventh. This matches the CampaignFlow branch, which reads
     * the Campaign from sixth and the UserData from seventh.
     */
    public ModuleFactory(Dependencies dependencies, ActivityRef productProvider, Dependencies dependencies2, ActivityRef toggleProvider, ActivityRef sizeProvider, ActivityRef priceProvider, ActivityRef notPriceProvider) {
        this(productProvider, toggleProvider, sizeProvider, priceProvider, notPriceProvider, dependencies, dependencies2, 5);
    }

    @Override
    public final Object get() {
        try {
            switch (kind){
                case 0:
                    return new ConfigRefresher(
                            (Schedulers) first.get(),
                            (FileStorage) second.get(),
                            (MessageCache) third.get(),
                            (JivoWebSocketService) fourth.get(),
                            (UploadController) fifth.get(),
                            (Messages) sixth.get(),
                            (Logger) seventh.get()
                    );
                // ConnectState takes the socket service twice, from first and second, plus a
                // SubscribeParams and a BitmapCache (types that ServiceProvider kinds 2 and 1
                // build) and a ChatHolder.
                case 1:
                    return new ConnectState(
                            (JivoWebSocketService) first.get(),
                            (JivoWebSocketService) second.get(),
                            (MessageStore) third.get(),
                            (Account) fourth.get(),
                            (SubscribeParams) fifth.get(),
                            (BitmapCache) sixth.get(),
                            (ChatHolder) seventh.get()
                    );
                // The fields are assigned straight from the providers with no null checks, unlike
                // kind 3. headers is read from third as a raw Map.
                case 2:
                    FeedbackComponents feedbackComponents = new FeedbackComponents();
                    feedbackComponents.network = (NetworkClient) first.get();
                    feedbackComponents.requestQueue = (RequestQueue) second.get();
                    feedbackComponents.headers = (Map) third.get();
                    feedbackComponents.eventsListener = (EventsListenerHolder) fourth.get();
                    feedbackComponents.stateHolder = (StateHolder) fifth.get();
                    feedbackComponents.cacheHolder = (CacheHolder) sixth.get();
                    feedbackComponents.platformResolver = (PlatformResolver) seventh.get();
                    return feedbackComponents;
                case 3:
                    HeaderItem headerItem = (HeaderItem) first.get();
                    NetworkClient network = (NetworkClient) second.get();
                    PlatformResolver platformResolver = (PlatformResolver) third.get();
                    DbHelper dbHelper = (DbHelper) fourth.get();
                    EventsListenerHolder eventsListenerHolder = (EventsListenerHolder) fifth.get();
                    Map map = (Map) sixth.get();
                    CopyrightHolder copyrightHolder = (CopyrightHolder) seventh.get();
                    // These null checks run only after all seven providers have been called, so a
                    // null value still costs every provider call before failing.
                    headerItem.getClass();
                    network.getClass();
                    platformResolver.getClass();
                    dbHelper.getClass();
                    eventsListenerHolder.getClass();
                    map.getClass();
                    copyrightHolder.getClass();
                    return new RequestQueue(headerItem, network, platformResolver, dbHelper, eventsListenerHolder, map, copyrightHolder);
                case 4:
                    Application application = (Application) first.get();
                    String localId = (String) second.get();
                    ThemeProvider themeProvider = (ThemeProvider) third.get();
                    PlatformResolver platformResolver2 = (PlatformResolver) fourth.get();
                    EventsListenerHolder eventsListenerHolder2 = (EventsListenerHolder) fifth.get();
                    LogListenerHolder logListenerHolder = (LogListenerHolder) sixth.get();
                    ActivityDecorObserver activityDecorObserver = (ActivityDecorObserver) seventh.get();
                    application.getClass();
                    localId.getClass();
                    themeProvider.getClass();
                    platformResolver2.getClass();
                    eventsListenerHolder2.getClass();
                    logListenerHolder.getClass();
                    activityDecorObserver.getClass();
                    // The expected process name is the package name followed by this resolved
                    // name. An empty processName therefore means the package name itself.
                    String processName = platformResolver2.settings.getProcessName();
                    processName.getClass();
                    // The current process must be the expected one and the id must be 25 characters long.
                    if (TextUtils.equals(application.getPackageName() + processName, ViewUtils.getCurrentProcessName(application))) {
                        // An id of 24 or 26 characters throws FeedbackException 32 with the id.
                        // The process check runs first, so a wrong process reports 31 even when
                        // the id is also wrong.
                        if (localId.length() == 25) {
                            return new FeedbackContext(Objects.requireNonNull(application.getApplicationContext()), localId, platformResolver2, themeProvider, eventsListenerHolder2, logListenerHolder, activityDecorObserver);
                        } else {
                            throw new FeedbackException(32, localId);
                        }
                    }
                    // The name is looked up again for the message. A null current name never
                    // equals the package-based string in TextUtils.equals, and it is reported as
                    // an empty string.
                    String currentProcessName = ViewUtils.getCurrentProcessName(application);
                    throw new FeedbackException(31, currentProcessName == null ? "" : currentProcessName);
                default:
                    // Campaign and UserData come from the value field of sixth and seventh, not
                    // from get(). Those two slots must be Dependencies, or the cast throws
                    // ClassCastException.
                    return new CampaignFlow(
                            (Campaign) ((Dependencies) sixth).value,
                            (PageProvider) first.get(),
                            (UserData) ((Dependencies) seventh).value,
                            (CampaignController) second.get(),
                            (WeakActivityRef) third.get(),
                            (CacheHolder) fourth.get(),
                            (FeedbackFormView) fifth.get()
                    );
            }
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable itself, so callers see the original FeedbackException,
            // ClassCastException or NullPointerException rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the method never returns.
        // The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
