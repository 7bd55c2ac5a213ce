package jivocore

import api.MessageSource
import app.injection.UnsubscribeParams
import jivopush.LifecycleDelegate
import storage.FileStorage
import scheduling.AndroidSchedulers

/**
 * The chat SDK's core objects: its threads, its lifecycle handling and its push unsubscription.
 */
class CoreModule {

    fun provideExecutors() = AndroidSchedulers()

    fun provideLifecycleDelegate() = LifecycleDelegate()

    fun providePushApi(storage: FileStorage) = MessageSource(storage)

    fun providePushUnsubscriber(storage: FileStorage, executors: AndroidSchedulers, api: MessageSource) =
        UnsubscribeParams(executors, storage, api)
}
