package app.sheet

import app.dispatch.SwitchDispatcher2

import android.content.IntentFilter
import android.view.View

import org.koin.androidx.scope.ScopeActivity

import connectivity.ConnectivityReceiver

abstract class BaseFragment : ScopeActivity() {
    abstract val rootView: View?

    val connectivityReceiver: Lazy<Any?> = lazy(SwitchDispatcher2(this, 22))

    override fun onPause() {
        super.onPause()
        val receiver = connectivityReceiver.value as ConnectivityReceiver
        // Unregisters the receiver that onResume registered, keeping the two calls paired.
        receiver.context.unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        val receiver = connectivityReceiver.value as ConnectivityReceiver
        // Registered only while resumed, so connectivity changes arrive only in that state.
        receiver.context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }
}
