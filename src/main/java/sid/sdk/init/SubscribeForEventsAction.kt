/*
 * Subscribes a single callback to token, ELK widget and auth events. Each source is collected by
 * its own coroutine in the owner's lifecycleScope, so collection is cancelled when that owner is
 * destroyed.
 */
package sid.sdk.init

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.AuthEventSource
import org.koin.generated.DefaultKy.AuthEventsCoroutine
import org.koin.generated.DefaultKy.ElkEventSource
import org.koin.generated.DefaultKy.FlowCollectCoroutine
import org.koin.generated.DefaultKy.FlowCollectorCoroutine
import org.koin.generated.DefaultKy.LinkNavigator
import org.koin.generated.DefaultKy.NativeDialogLauncher
import org.koin.generated.DefaultKy.TokenEventSource

/** Внутренний обработчик [SID.Events.subscribeForEvents] */
internal class SubscribeForEventsAction(
    private val owner: LifecycleOwner,
    private val callback: (Any?) -> Unit
) : () -> Unit {

    /**
     * Starts three independent collectors in the scope returned by owner.lifecycleScope, one for each
     * event source. All three forward their events to the same callback.
     */
    override fun invoke() {
        // Each source is obtained by a cast, so a wrong type throws ClassCastException. Because
        // the launches are interleaved with the casts, a failure on a later source leaves the
        // earlier collectors already running.
        val tokenEvents = LinkNavigator.dialogHelper.value as TokenEventSource
        owner.lifecycleScope.launch(block = FlowCollectCoroutine(tokenEvents, callback, null))
        val elkEvents = NativeDialogLauncher.provideDatabase().elkWidgetsFactory.source as ElkEventSource
        owner.lifecycleScope.launch(block = FlowCollectorCoroutine(elkEvents, callback, null))
        val authEvents = SID.Events.authInitializer.configCache.refreshFunnel.source as AuthEventSource
        // Every call starts three more collectors, even when they are for the same owner and
        // callback.
        owner.lifecycleScope.launch(block = AuthEventsCoroutine(authEvents, callback, null))
    }
}
