/*
 * Tracks a Click event from the service's stand ids, session id, auth type and typeFront, then
 * starts the SID app-to-app login with the URI and dismisses the fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

class App2AppLoginAction(
    private val fragment: OpenSbFragment,
    private val typeFront: String,
    private val uri: Uri,
) : () -> Unit {
    override fun invoke() {
        val interactionService = fragment.interactionService
        val standsId = interactionService.standStorage.standsId
        val authType = WebAuthHelper.authType
        // Requires the auth holder to be an AuthEventHolder; with any other holder the cast throws
        // before anything is tracked or the login starts.
        val sessionId = (interactionService.authHolder as AuthEventHolder).sessionId
        val clickStreamStandsId = interactionService.standStorage.clickStreamStandsId
        val event = App2AppDialogModel("Click", clickStreamStandsId, sessionId, authType, standsId, typeFront)
        interactionService.tracker.track(event)
        SID.Login.loginApp2App(fragment.requireActivity(), uri)
        fragment.dismiss()
    }
}
