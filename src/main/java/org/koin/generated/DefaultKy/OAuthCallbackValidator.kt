/*
 * Accepts a callback URI only if its state parameter equals the stored request's state and a code
 * parameter is present.
 */
package org.koin.generated.DefaultKy

import android.net.Uri

class OAuthCallbackValidator(val holder: SenderProvider) {
    
    fun isValidCallback(uri: Uri): Boolean {
        // Throws ClassCastException if holder is not a SenderProviderImpl.
        val provider = holder as SenderProviderImpl
        val state = uri.getQueryParameter("state")
        
        val validState = (provider.authRequest as AuthRequest).state == state
        val codePresent = uri.getQueryParameter("code") != null
        
        return validState && codePresent
    }
}
