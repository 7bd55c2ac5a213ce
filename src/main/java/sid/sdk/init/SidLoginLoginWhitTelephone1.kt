package sid.sdk.init

import android.content.Context
import android.net.Uri

/**
 *  Авторизация через телефонное приложение
 *  
 * @param context текущий `context` приложения
 * @param uri uri для аутентификации
 */
internal class SidLoginLoginWhitTelephone1(
	private val context: Context,
	private val uri: Uri
) : () -> Unit {
	override fun invoke() {
		// Nothing is returned, so the caller gets no outcome from either handler.
		if (SID.Login.isNewAuth) {
			val payload =
				SID.Login.authInitializer.configService.singleService.service
			payload.handlePhoneLogin(
				context = context, uri = uri
			)
		} else {
			SID.Login.manager.loginWithTelephone(context = context, uri = uri)
		}
	}
}
