package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.init.SID

class WebViewLinkHandler(private val host: WebViewModel) : (String?) -> Unit {
    override fun invoke(jti: String?) {
        // A null or empty jti counts as failure, and settings and widgets are updated only for a
        // non-empty one.
        val isFailure = jti.isNullOrEmpty()
        if (!isFailure) {
            SID.Settings.setMainSettings(jti = jti)
            SID.ELK.updateWidgets()
        }

        val scheduler = host.config
        val prefs = host.dispatcher
        val session = prefs.sessionFlow.value
        // The emitter is launched whatever the outcome, even when there is no session.
        prefs.scheduler.scopeProvider.launch(block = SharedFlowEmitter(prefs))

        // Without a session, nothing beyond the emitter runs.
        if (session != null) {
            val outcome = if (isFailure) LoginOutcome.LOGIN_FAILURE else LoginOutcome.DEFAULT
            val callback = ResultCallbackLambda(scheduler, outcome)

            // tryStart() always runs first, and a failure takes the token-exchange path even when
            // it returns false.
            if (scheduler.tryStart() || outcome == LoginOutcome.LOGIN_FAILURE) {
                val linkHandler = scheduler.settings
                linkHandler.scheduler.scopeProvider.launch(
                    block = TokenExchangeLambda(true, linkHandler, session, callback)
                )
            } else {
                Log.d("APP_TOKEN", "goToPartnerSSO")
                val partnerSso = scheduler.partnerSso
                partnerSso.scheduler.scopeProvider.launch(
                    block = ExpiryCheckCoroutine(partnerSso, JobResetHandler(scheduler, session, callback))
                )
            }
        }
    }
}
