/*
 * Builds the dialog body by handing ActionHandler the caller's strings, an ActionContext made from
 * the fragment, partner name and URI, and a PhoneLoginClickHandler. The personalView callback
 * reads the fragment's current state when it runs, posts an App2AppDialogModel whose first
 * argument is "Close", and then dismisses the fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import androidx.compose.runtime.Composable

@Composable
fun AppDialogContent(
    sdkVersion: String?,
    clientId: String?,
    partnerName: String?,
    logUid: String?,
    authState: OpenSbFragment,
    appUri: Uri?
) {
    val context = ActionContext(authState, partnerName, appUri)
    // Values go in under different parameter names: sdkVersion as channel, clientId as logUid and
    // logUid as value.
    ActionHandler.handle(
        channel = sdkVersion,
        logUid = clientId,
        partnerName = partnerName,
        actionContext = context,
        value = logUid,
        authApp = PhoneLoginClickHandler(authState, logUid, appUri),
        personalView = {
            val state = authState.state.value
            val eventCategory = state.context.partnerId
            val authType = WebAuthHelper.deviceId()
            val typeFront = state.events.sessionId
            val stringsId = state.context.clickStreamStandsId
            state.provider.postEvent(
                App2AppDialogModel(
                    "Close",
                    stringsId,
                    typeFront,
                    authType,
                    eventCategory,
                    sdkVersion
                )
            )
            authState.dismiss()
        }
    )
}
