/*
 * Builds an OtherAuthData event tagged "AUTH" and sends it through a reporter's sender. The
 * reporter comes from the new auth flow service when SID.Login.isNewAuth() is true and from
 * SID.Login.manager otherwise, and both branches then fill the event the same way. The event
 * carries the client token, a device id from WebAuthHelper, the session id, a value decoded from
 * one of two fixed strings, the client id and the three constructor arguments.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.AuthFlowService
import org.koin.generated.DefaultKy.AuthSession
import org.koin.generated.DefaultKy.ClientConfig
import org.koin.generated.DefaultKy.WebAuthHelper
import org.koin.generated.DefaultKy.DeviceProfile
import org.koin.generated.DefaultKy.OtherAuthData
import org.koin.generated.DefaultKy.StringCodec

internal class SendOtherAuthAction(
    private val sourceValue: String,
    private val flag: Boolean,
    private val extra: Boolean?
): () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val newService =
                SID.Login.authInitializer.dependencies.reporterHolder.instance as AuthFlowService
            val reporter = newService.reporter
            val token = (reporter.config as ClientConfig).token()
            val deviceId = WebAuthHelper.id()
            val sessionId = (reporter.session as AuthSession).sessionId
            // DeviceProfile.matches() selects which of the two encoded constants StringCodec
            // decodes, and the legacy branch repeats the same choice.
            val encodedValue = if (DeviceProfile.matches()) "63324a7662413d3d" else "626d39755a513d3d"
            val decodedValue = StringCodec.decode(encodedValue)
            val clientId = (reporter.config as ClientConfig).clientId
            // flag always becomes "true" or "false", while a null extra stays null rather than
            // becoming the text "null".
            val event = OtherAuthData(
                "android_1.8.16",
                token,
                deviceId,
                sessionId,
                decodedValue,
                clientId,
                sourceValue,
                flag.toString(),
                extra?.toString(),
                "AUTH"
            )
            reporter.sender.send(event)
        } else {
            // The legacy reporter is fetched through manager.reporter() on each call instead of
            // being read from a holder.
            val reporter = SID.Login.manager.reporter()
            val token = (reporter.config as ClientConfig).token()
            val deviceId = WebAuthHelper.id()
            val sessionId = (reporter.session as AuthSession).sessionId
            val encodedValue = if (DeviceProfile.matches()) "63324a7662413d3d" else "626d39755a513d3d"
            val decodedValue = StringCodec.decode(encodedValue)
            val clientId = (reporter.config as ClientConfig).clientId
            val event = OtherAuthData(
                "android_1.8.16",
                token,
                deviceId,
                sessionId,
                decodedValue,
                clientId,
                sourceValue,
                flag.toString(),
                extra?.toString(),
                "AUTH"
            )
            reporter.sender.send(event)
        }
    }
}
