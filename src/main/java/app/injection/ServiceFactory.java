/*
 * Builds one of ten small objects from two providers, chosen by kind: a PairHolder,
 * NotificationSoundInstaller, ChatLoader, PushBuilder, DeliveryHandler, ReadMarker, a second
 * ChatLoader variant, PreferencesStore, ScreenPair, and a RatingViewModel for any other kind. Each
 * branch calls both providers and casts their results to the target's parameter types.
 */
package app.injection;

import account.Account;
import android.content.Context;
import appcontext.ContextProvider;
import chat.Chat;
import config.ConfigService;
import delivery.DeliveryHandler;
import feedback.ui.FeedbackFormView;
import feedback.ui.ItemHolder;
import feedback.ui.PlatformResolver;
import feedback.ui.PreferencesStore;
import feedback.ui.ScreenPair;
import inject.Dependencies;
import suppliers.Provider2;
import insets.InsetsListener;
import loaders.ChatLoader;
import app.chat.MediaSource;
import messages.Messages;
import notify.PushBuilder;
import de.PairHolder;
import providers.ActivityRef;
import push.PushService;
import rating.RatingViewModel;
import readmark.ReadMarker;
import scheduling.Schedulers;
import app.notification.sound.NotificationSoundInstaller;
import storage.FileStorage;

public final class ServiceFactory implements Provider2 {
    public final int kind;
    public final ActivityRef first;
    public final ActivityRef second;

    /**
     * Delegates with kind 7, so input becomes first and output becomes second. get() then treats
     * them as the Context and PlatformResolver providers for PreferencesStore.
     */
    public ServiceFactory(InsetsListener listener, Dependencies input, Dependencies output) {
        this(input, output, 7);
    }

    public ServiceFactory(ActivityRef first, ActivityRef second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind){
            // The PairHolder is filled by field assignment after both values are null-checked:
            // first is the storage and second is the push service.
            case 0:
                FileStorage storage = (FileStorage) first.get();
                PushService pushService = (PushService) second.get();
                storage.getClass();
                pushService.getClass();
                PairHolder pair = new PairHolder();
                pair.first = storage;
                pair.second = pushService;
                return pair;
            case 1:
                return new NotificationSoundInstaller(
                        (ContextProvider) first.get(),
                        (Schedulers) second.get()
                );
            // Kinds 2 and 6 build a ChatLoader from the same two providers. They differ only in
            // the final argument, which is 0 here and 1 in kind 6.
            case 2:
                return new ChatLoader(
                        (Account) first.get(),
                        (MediaSource) second.get(),
                        0
                );
            case 3:
                return new PushBuilder(
                        (Chat) first.get(),
                        (ConfigService) second.get()
                );
            case 4:
                return new DeliveryHandler(
                        (Account) first.get(),
                        (MediaSource) second.get()
                );
            // Only kinds 0, 5 and 7 null-check the provided values before construction. The other
            // kinds pass them on unchecked.
            case 5:

                Account account = (Account) first.get();
                MediaSource messageSource = (MediaSource) second.get();
                account.getClass();
                messageSource.getClass();
                return new ReadMarker(account, messageSource);
            case 6:
                return new ChatLoader(
                        (Account) first.get(),
                        (MediaSource) second.get(),
                        1
                );
            case 7:
                Context context = (Context) first.get();
                PlatformResolver platformResolver = (PlatformResolver) second.get();
                context.getClass();
                platformResolver.getClass();
                return new PreferencesStore(context, platformResolver);
            case 8:

                return new ScreenPair(
                        (FeedbackFormView) first.get(),
                        (ItemHolder) second.get()
                );
            // Reached by kind 9 and by any other unmatched value, negative values included.
            default:

                FileStorage scanStorage = (FileStorage) first.get();
                Messages messages = (Messages) second.get();
                return new RatingViewModel(scanStorage, messages);
        }
    }
}
