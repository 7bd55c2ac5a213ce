package jivodi

import de.PairHolder
import javax.inject.Provider
import jivocore.CoreModule
import jivomodules.AppModule
import notifications.MessageNotifier
import push.PushDispatcher

/**
 * The chat SDK's object graph, built from its modules; each provider hands out one shared instance.
 * The other modules the app passes in are kept for the parts of the SDK that use them.
 */
class SdkComponent(
    appModule: AppModule,
    val validationModule: Any,
    coreModule: CoreModule,
    val insetsModule: Any,
    val settingsModule: Any
) {

    val sdkContextProvider = single { appModule.provideContextProvider() }
    val storageProvider = single { appModule.provideStorage() }
    val executorsProvider = single { coreModule.provideExecutors() }
    val sessionHandlerProvider = single { coreModule.provideLifecycleDelegate() }
    val pushApiProvider = single { coreModule.providePushApi(storageProvider.get()) }
    val pushUnsubscriberProvider = single {
        coreModule.providePushUnsubscriber(storageProvider.get(), executorsProvider.get(), pushApiProvider.get())
    }
    /** The storage paired with the push service, handed to the lifecycle observer. */
    val pairHolderProvider = single {
        PairHolder().apply {
            first = storageProvider.get()
            second = pushUnsubscriberProvider.get()
        }
    }

    /** The chat pushes' dispatcher: a chat message push (MessageNotifier.KEY) is shown by its MessageNotifier. */
    val pushDispatcherProvider = single {
        PushDispatcher(mapOf(MessageNotifier.KEY to MessageNotifier(sdkContextProvider.get(), executorsProvider.get())))
    }

    private fun <T : Any> single(create: () -> T): Provider<T> {
        val instance by lazy(create)
        return Provider { instance }
    }
}
