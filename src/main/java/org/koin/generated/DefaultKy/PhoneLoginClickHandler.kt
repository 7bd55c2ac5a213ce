/*
 * Handles a tap on the phone number in the dialog. It builds a "Click" event from the stored stand
 * and clickstream ids, the session id, the device id and the captured phone number, and sends it
 * through the event sink. It then starts telephone login with the deeplink and dismisses the
 * fragment.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.init.SID

// Лямбда для обработки клика на номер телефона
class PhoneLoginClickHandler(
    private val __owner: OpenSbFragment,
    private val capturedPhoneNumber: String,
    private val capturedDeeplinkUri: Uri,
) : Function0<Unit> {
    override fun invoke() {
        // Получаем данные из сохранённого контекста диалога
        val sdkContext = __owner.interactionServiceLazy.value as InteractionService
        val interactionService = sdkContext.standStorage as StandStorage
        val partnerId = interactionService.partnerId
        val deviceId = WebAuthHelper.deviceId()
        val authHolder = sdkContext.authHolder as AuthEventHolder
        val sessionId = authHolder.sessionId
        val interactionStorage = sdkContext.standStorage as StandStorage
        val interactionId = interactionStorage.clickStreamStandsId

        val eventModel = App2AppDialogModel(
            "Click",
            interactionId,
            sessionId,
            deviceId,
            partnerId,
            capturedPhoneNumber
        )

        sdkContext.eventSink.send(eventModel)

        // requireActivity throws IllegalStateException if the fragment is detached, and by then
        // the event has already been sent.
        val parentActivity = __owner.requireActivity()
        SID.Login.loginWhitTelephone(parentActivity, capturedDeeplinkUri)
        __owner.dismiss()
    }
}
