package jivocore

import jivopush.LifecycleDelegate
import jivopush.PushUnsubscriber
import jivostorage.FileStorage
import scheduling.AndroidSchedulers

/**
 * The chat SDK's core objects: its threads, its lifecycle handling and its push unsubscription.
 */
class CoreModule {

    fun provideExecutors() = AndroidSchedulers()

    fun provideLifecycleDelegate() = LifecycleDelegate()

    fun providePushUnsubscriber(storage: FileStorage, executors: AndroidSchedulers) = PushUnsubscriber(storage, executors)
}
