package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View

/**
 * Listens for connectivity changes while its activity is resumed (app.sheet.BaseFragment registers it in
 * onResume and unregisters it in onPause) and shows the activity's root state view while the device is
 * offline, hiding it again once a network is connected.
 */
class ConnectivityReceiver(
    @JvmField val context: Context,
    private val rootView: () -> View?,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo?.isConnected == true
        rootView()?.visibility = if (connected) View.GONE else View.VISIBLE
    }
}
