/*
 * Runs an OAuth authorization-code sign-in with PKCE in a full-screen WebView and hands the
 * outcome back to the launching activity. onCreate must create the WebView before
 * startAuthorization loads the authorization URL into it. The first navigated URL with a code or
 * error query parameter finishes the activity with that value as a result extra.
 */
package com.quarovex.ui.auth_phone

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import java.security.MessageDigest
import java.security.SecureRandom

class TinkoffAuthActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    private fun startAuthorization() {
        // The verifier stays in this function's scope; the client below captures it and returns it
        // with the code.
        val codeVerifier = generateCodeVerifier()
        val codeChallenge = sha256Challenge(codeVerifier = codeVerifier)
        // Without a non-empty phone the activity finishes without calling setResult, so the caller
        // gets the default canceled result.
        val phone: String? = intent.extras?.getString("tinkoff_auth_phone")
        if (phone.isNullOrEmpty()) {
            finish()
            return
        }
        // The phone is percent-encoded, while the challenge needs no encoding because toBase64
        // emits only URL-safe characters.
        val authorizationUrl =
            "https://id.tinkoff.ru/auth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=gz://tinkoffauthorized&code_challenge=$codeChallenge&code_challenge_method=S256&response_type=code&phone=${Uri.encode(phone)}"
        with(webView) {
            settings.javaScriptEnabled = true
            webViewClient = object: WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // getQueryParameter throws UnsupportedOperationException on opaque URIs, which
                    // the catch below turns into default handling.
                    try {
                        val code = request?.url?.getQueryParameter("code")
                        if (code != null) {
                            // Returning true keeps the WebView from loading this URL; both
                            // outcomes use RESULT_OK, so the caller tells them apart by whether
                            // the code or error extra is present.
                            setResult(
                                RESULT_OK,
                                Intent().apply {
                                    putExtra("code", code)
                                    putExtra("code_verifier", codeVerifier)
                                }
                            )
                            finish()
                            return true
                        } else {
                            val error = request?.url?.getQueryParameter("error")
                            if (error != null) {
                                setResult(
                                    RESULT_OK,
                                    Intent().apply {
                                        putExtra("error", error)
                                    }
                                )
                                finish()
                                return true
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    } catch (e: java.lang.UnsupportedOperationException) {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }
            loadUrl(authorizationUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        setContentView(webView)
        startAuthorization()
    }

    /**
     * The 64 random bytes encode to 86 Base64 characters without padding.
     */
    private fun generateCodeVerifier(): String {
        val bytes = ByteArray(64)
        SecureRandom().nextBytes(bytes)
        return toBase64(bytes)
    }

    /**
     * Hashes the verifier's UTF-8 bytes; the 32-byte SHA-256 digest becomes a 43-character
     * challenge.
     */
    private fun sha256Challenge(codeVerifier: String): String {
        val bytes = codeVerifier.toByteArray()
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes, 0, bytes.size)
        val digestBytes = digest.digest()
        return toBase64(digestBytes)
    }

    /**
     * URL_SAFE swaps + and / for - and _, NO_PADDING drops trailing =, and NO_WRAP forbids line
     * breaks, so the output can sit in a query string.
     */
    private fun toBase64(input: ByteArray): String =
        Base64.encodeToString(
            input,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

    companion object
}
