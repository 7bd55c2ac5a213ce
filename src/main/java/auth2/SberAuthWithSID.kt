/*
 * Screen event carrying only the Sber sign-in parameters, with no phone.
 */
package auth2

import app.login.sber.SberAuthDataDomainModel as SberAuthParams

data class SberAuthWithSid(
    val authData: SberAuthParams
) : AuthScreenEvent()
