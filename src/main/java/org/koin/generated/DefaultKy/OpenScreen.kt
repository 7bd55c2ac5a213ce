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
