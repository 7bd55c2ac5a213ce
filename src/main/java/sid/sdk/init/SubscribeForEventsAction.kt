package sid.sdk.init

import androidx.lifecycle.a0_2
import androidx.lifecycle.a1_2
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
    private val owner: a0_2,
    private val callback: (Any?) -> Unit
) : () -> Unit {

    /**
     * Starts three independent collectors in the scope returned by a1_2.i(owner), one for each
     * event source. All three forward their events to the same callback.
     */
    override fun invoke() {
        val tokenEvents = LinkNavigator.dialogHelper.value as TokenEventSource
        a1_2.i(owner).launch(block = FlowCollectCoroutine(tokenEvents, callback, null))
        val elkEvents = NativeDialogLauncher.provideDatabase().elkWidgetsFactory.source as ElkEventSource
        a1_2.i(owner).launch(block = FlowCollectorCoroutine(elkEvents, callback, null))
        // Reading SID.Events.authInitializer here requires that dependency to resolve. Otherwise
        // invoke throws after the first two collectors have already started.
        val authEvents = SID.Events.authInitializer.configCache.refreshFunnel.source as AuthEventSource
        a1_2.i(owner).launch(block = AuthEventsCoroutine(authEvents, callback, null))
    }
}
