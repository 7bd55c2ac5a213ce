/*
 * Suspend function object that makes one phone-related call on the owner repository's API.
 */
package app.checkout3

import body.PhoneConfirmBody
import body.SmsSendBody

class SendRequestLambda2(
    private val owner: PhoneRepository,
    private val request: String,
    private val model: String,
    private val caseIndex: Int,
) : suspend () -> Any? {
    // caseIndex selects which phone request this call performs.
    override suspend operator fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 formats model as the phone number; any other index formats request and sends
            // model alongside it.
            0 -> owner.api.confirmPhone(request, PhoneConfirmBody(owner.formatPhone(model)))
            else -> owner.api.sendSmsConfirmation(SmsSendBody(owner.formatPhone(request), model))
        }
    }
}
