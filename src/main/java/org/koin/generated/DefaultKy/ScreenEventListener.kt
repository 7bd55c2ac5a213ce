/*
 * Custom Tabs callback that reacts only to navigation event type 6 and ignores every other event.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import kotlinx.coroutines.launch
import java.util.Calendar

class ScreenEventListener : CustomTabsCallback() {
    override fun onNavigationEvent(eventType: Int, extras: Bundle?) {
        // 6: the tab was hidden
        if (eventType == 6) {
            // The current time in milliseconds is passed to WebAuthTimeoutCheck, which is launched
            // in the outer scope of PendingTask's lazy scope.
            val wstartTime = Calendar.getInstance().getTimeInMillis()
            (PendingTask.scopeLazy.value as ScopeProvider).outerScope.launch(
                block = WebAuthTimeoutCheck(wstartTime, null)
            )
        }
    }
}
