package org.koin.generated.DefaultKy

/**
 * The screen that the SSO screen (AuthScreen) opens for a partner link, once the SSO view model has
 * resolved it (ScreenDestinations); LoadingSsoState carries it until DelayedStateUpdate switches to it.
 */
sealed interface OpenScreen

/** The link in the browser, in the partner's colour. */
data object WebScreenState : OpenScreen

/** The link in the SDK's web view, which the user closes. */
data object ErrorScreenState : OpenScreen

/** The sign-in page in the SDK's web view, whose redirect back ends the re-login. */
data object SsoScreenState : OpenScreen

/** The SSO screen's first state: the spinner while the SSO view model resolves the link. */
data object LoadingScreenState : OpenScreen

/** The link handed to the browser, after which the screen closes. */
data object DoneScreenState : OpenScreen

/** Nothing to show: the re-login's redirect has been handed on (ReLoginUriHandler). */
data object EmptyScreenState : OpenScreen
