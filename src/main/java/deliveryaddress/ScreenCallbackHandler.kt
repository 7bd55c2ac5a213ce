/*
 * Starts a campaigns request for an RxJava Single subscriber. On subscribe it treats target as a
 * CampaignsLoader and fills the URL template's {uid} and {language} placeholders with the device
 * id and default locale tag. It then builds the URL and queues an ObjectRequest expecting
 * GetCampaignsResponse, with two listeners bound to the emitter.
 */
package deliveryaddress

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import feedback.shared.sdk.api.network.entities.GetCampaignsResponse
import feedback.ui.CampaignsLoader
import feedback.ui.CampaignsResponseListener
import feedback.ui.ObjectRequest

import java.util.Locale

import device.DeviceId

// type selects which screen callback this instance serves (the other callbacks: ScreenCallbackHandler.2.kt)
class ScreenCallbackHandler(
    val target: Any,
    val type: Int,
) : SingleOnSubscribe<Any> {


    override fun subscribe(emitter: SingleEmitter<Any>) {
        // A target that is not a CampaignsLoader throws ClassCastException before any request is
        // built.
        with(target as CampaignsLoader) {
            val template = urlTemplates.template(2)
            val placeholders = template.placeholders
            // Placeholders must be set before template.build() below so the built URL includes
            // them.
            placeholders["{uid}"] = DeviceId.get(applicationContext)
            placeholders["{language}"] = Locale.getDefault().toLanguageTag()

            val objectRequest = ObjectRequest(
                0,
                template.build(),
                GetCampaignsResponse::class.java,
                CampaignsResponseListener(emitter, 2),
                CampaignsResponseListener(emitter, 3),
            )

            // Subscribing twice queues two separate requests.
            requestQueue.add(objectRequest)
        }
    }
}
