/*
 * Callable that returns the web auth activity's current providedValue each time it runs.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal class WebAuthActivityProvider(
    private val activity: SIDWebAuthActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.providedValue
    }
}
