/*
 * Screen event carrying Sber sign-in parameters plus the entered phone for the custom-tab sign-in.
 */
package auth2

import app.login.sber.SberAuthDataDomainModel as SberAuthParams

data class SberAuthWithCustomTab(
    val authData: SberAuthParams,
    val phone: String
) : AuthScreenEvent()
