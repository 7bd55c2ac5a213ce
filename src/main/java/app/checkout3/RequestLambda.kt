/*
 * Wraps a third-party login call on the owner's api, sending code in a ThirdPartyAuthBody; every
 * caseId but 0 takes the second branch.
 */
package app.checkout3

import functions.SuspendFunction2
import jt.ThirdPartyAuthBody

class RequestLambda(
    val owner: PhoneRepository,
    val code: String,
    val caseId: Int
) : SuspendFunction2 {

    // caseId selects which login call is made
    override suspend fun invoke(): Any? = when (caseId) {
        0 -> owner.api.loginWithTinkoff(ThirdPartyAuthBody(code))
        else -> owner.api.loginWithYandex(ThirdPartyAuthBody(code))
    }
}
