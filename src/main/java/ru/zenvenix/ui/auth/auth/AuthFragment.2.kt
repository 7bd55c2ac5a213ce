package ru.zenvenix.ui.auth.auth

import app.analytics.AnalyticsReporter
import app.login.sber.SberAuthState
import app.login.sber.SberAuthUriBuilder
import auth2.AuthEvent
import auth2.SberAuthWithCustomTab
import auth2.SberAuthWithSid
import sid.sdk.auth.pkce.PkceUtils
import sid.sdk.auth.view.SIDButton
import sid.sdk.init.SID
import java.security.SecureRandom

/*
 * The rest of AuthFragment (this file is on out-of-build.txt): the Sber ID branches of its handleEffect, which wait
 * for the sign-in SDK (SID.Login in SID.2.kt, PkceUtils). The binding's sberAuthButton is looked up as a
 * SIDButton in the first commit (ViewFinder.findChildViewById<SIDButton>(view, id)); AuthFragment looks it up as a View.
 */
internal fun AuthFragment.handleSberEffect(effect: AuthEvent) {
    when (effect) {
        is SberAuthWithCustomTab -> {
            val context = requireContext()
            // The status is set before launching. AuthActivity.handleRedirect returns it to
            // NOT_STARTED when the redirect comes back.
            SberAuthUriBuilder.status = SberAuthState.IN_PROGRESS_CUSTOM_TAB
            // A fresh PKCE verifier is made for every attempt. Only its derived challenge goes
            // into the login URI, and the verifier is stored because PKCE requires it to be
            // presented with the returned code.
            val code_verifier = PkceUtils.generateRandomCodeVerifier(SecureRandom())
            val challenge = PkceUtils.deriveCodeVerifierChallenge(code_verifier)
            SberAuthUriBuilder.codeVerifier = code_verifier
            val loginUri = SberAuthUriBuilder.buildLoginUri(effect.authData, challenge, effect.phone)
            // Analytics receives only the digits of the phone, without mask characters.
            val digitsOnly = effect.phone.filter { it.isDigit() }
            AnalyticsReporter.report(
                mapOf(
                    "sber_auth_default_start" to AnalyticsReporter.mapValue(
                        mapOf("phone" to AnalyticsReporter.stringValue(digitsOnly))
                    )
                )
            )
            SID.Login.loginWithIDToCustomTab(context, loginUri)
        }

        is SberAuthWithSid -> {
            val requireActivity = requireActivity()
            SberAuthUriBuilder.status = SberAuthState.IN_PROGRESS_SID
            val code_verifier = PkceUtils.generateRandomCodeVerifier(SecureRandom())
            val challenge = PkceUtils.deriveCodeVerifierChallenge(code_verifier)
            SberAuthUriBuilder.codeVerifier = code_verifier
            // Same PKCE steps as the custom tab branch, but no phone is put into the URI.
            val loginUri = SberAuthUriBuilder.buildLoginUri(effect.authData, challenge, null)
            AnalyticsReporter.report(
                mapOf("sber_auth_sid_start" to AnalyticsReporter.mapValue(mapOf()))
            )
            SID.Login.loginWithID(requireActivity, loginUri)
        }
        else -> Unit
    }
}
