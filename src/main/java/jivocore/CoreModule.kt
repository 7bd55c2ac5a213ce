package jivocore

import jivoexec.AppExecutors
import jivopush.LifecycleDelegate
import jivopush.PushUnsubscriber
import jivostorage.FileStorage

/**
 * The chat SDK's core objects: its threads, its lifecycle handling and its push unsubscription.
 */
class CoreModule {

    fun provideExecutors() = AppExecutors()

    fun provideLifecycleDelegate() = LifecycleDelegate()

    fun providePushUnsubscriber(storage: FileStorage, executors: AppExecutors) = PushUnsubscriber(storage, executors)
}
