package org.koin.generated.DefaultKy

/** Picks the screen for a partner link (SsoViewModel.handleModel). */
object ScreenDestinations {
    /**
     * A re-login goes through the SDK's web view, which takes the redirect back; otherwise the link
     * opens where it says: in the web view, or in the browser (also when it names no place, the
     * config's default being the browser, see SsoOpenInDefaults).
     */
    fun resolve(model: LinkModel): OpenScreen = when {
        model.openSsoOption == LoginMode.RE_LOGIN -> SsoScreenState
        model.openIn == LinkType.WEBVIEW -> ErrorScreenState
        else -> WebScreenState
    }
}
