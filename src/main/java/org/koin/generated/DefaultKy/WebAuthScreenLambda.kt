/*
 * Compose content lambda for SIDWebAuthActivity. On each run that is not skipped, it sends a
 * "Show" navigation event for the native screen and then renders WebAuthScreen with handlers bound
 * to the activity.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

class WebAuthScreenLambda(val activity: SIDWebAuthActivity) : (Composer, Int) -> Unit {

    // Sends the screen-shown event, then renders the web auth screen
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the composer allows skipping, the whole group
        // is skipped, so neither the event nor the screen is emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = SIDWebAuthActivity.getState(activity)
            // The cast throws if the state's data is not WebAuthData.
            val data = state.data as WebAuthData
            // Sending happens during composition, so the event repeats on every recomposition that
            // is not skipped.
            state.navigator.send(
                NavigationEvent(
                    data.customData,
                    LinkProvider.currentLink(),
                    data.widgetName,
                    "nativeScreen",
                    null,
                    "Show"
                )
            )
            WebAuthScreen(
                WebAuthContentProvider(activity),
                androidx.compose.foundation.layout.c_2.c,
                WebAuthBackHandler(activity),
                WebAuthCloseHandler(activity),
                WebAuthPageStartHandler(activity),
                WebAuthPageFinishHandler(activity),
                WebAuthErrorHandler(activity),
                WebAuthRedirectHandler(activity),
                WebAuthResultHandler(activity),
                composer,
                48,
                0
            )
        }
    }

}
