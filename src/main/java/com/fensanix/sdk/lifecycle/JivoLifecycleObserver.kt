package com.fensanix.sdk.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jivocontext.ContextProvider
import jivopush.LifecycleDelegate
import storage.FileStorage

/**
 * The chat SDK's observer of the process lifecycle: hands foreground and background to [delegate].
 */
class JivoLifecycleObserver(
    val a: ContextProvider,
    val storage: FileStorage,
    val delegate: LifecycleDelegate,
    val pairHolder: Any
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = delegate.onForeground(a.provideContext())

    override fun onStop(owner: LifecycleOwner) = delegate.onBackground(a.provideContext())
}
