package zg

import android.view.View
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow

/** Shown without a network: retry loads again, settings opens the network settings. */
class NoConnectionSection : RowSection() {
    val retryClicks: Flow<Unit> get() = actionClicks
    val settingsClicks: Flow<Unit> get() = closeClicks

    override fun title(view: View): CharSequence = view.context.getString(R.string.home_no_connection)
    override fun action(view: View): CharSequence = view.context.getString(R.string.button_retry)
    override fun close(view: View): CharSequence = view.context.getString(R.string.home_network_settings)
}
