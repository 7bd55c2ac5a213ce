package sid.sdk.init

import android.content.Context
import android.net.Uri

/***
 * Функция, которая запускает авторизацию через приложение СИД
 * 
 * @param context контекст, от которого вызывается авторизация
 * @param uri uri для авторизации
 * @return всегда `true`
 */
internal class SidLoginLoginApp2App1(
	private val context: Context,
	private val uri: Uri
) : () -> Boolean {
	override fun invoke(): Boolean {
		// The result is always true, whichever mode runs and whatever the handler does.
		if (SID.Login.isNewAuth) {
			SID.Login.authInitializer.configService.serviceHolder.service.handleLoginRedirect(
				context, uri
			)
		} else {
			SID.Login.manager.loginApp2App(context, uri)
		}
		return true
	}
}
