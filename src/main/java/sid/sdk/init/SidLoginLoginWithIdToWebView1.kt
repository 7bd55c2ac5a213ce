package sid.sdk.init

import android.app.Activity
import android.net.Uri
import logging.Logger
import org.koin.generated.DefaultKy.WebAuthIntents

/**
 * Вызываем авторизацию старым сценарием - `WebView`
 * 
 * @param activity текущая `activity` приложения, с которой запускается `SIDWebAuthActivity`
 * @param uri uri для авторизации, должен содержать `state` и `nonce`
 * 
 * @return `null`, если в uri нет `state` или `nonce`, иначе удалось ли запустить авторизацию
 */
internal class SidLoginLoginWithIdToWebView1(
	private val activity: Activity,
	private val uri: Uri,
) : () -> Boolean? {
	override fun invoke(): Boolean? {
		return if (SID.Login.isNewAuth) {
			val handler =
				SID.Login.authInitializer.configService.webViewHolder.service

			// A missing state or nonce returns null before anything is stored or launched.
			val state = uri.getQueryParameter("state") ?: run {
				Logger.log("state не задан, формируйте URI через метод SID.Login.createLoginUri()")
				return null
			}

			val nonce = uri.getQueryParameter("nonce") ?: run {
				Logger.log("nonce не задан, формируйте URI через метод SID.Login.createLoginUri()")
				return null
			}

			// state and nonce go into these fields before the activity starts. They stay set even
			// if the launch fails.
			with(handler.stateStore) {
				accessToken = state
				refreshToken = nonce
			}

			// Any exception from building the URL or starting the activity becomes false instead
			// of propagating.
			!runCatching {
				val authUri =
					handler.uriParser.buildAuthUrl(uri)

				activity.startActivity(
					WebAuthIntents.createWebAuthIntent(activity, authUri)
				)
			}.isFailure
		} else {
			with(SID.Login.manager) {
				// Unlike the new mode, there is no null check; missing parameters are stored as
				// null and the launch still runs.
				state = uri.getQueryParameter("state")
				nonce = uri.getQueryParameter("nonce")

				!runCatching {
					val authUri =
						createAuthUri(uri)

					activity.startActivity(
						WebAuthIntents.createWebAuthIntent(activity, authUri)
					)
				}.isFailure
			}
		}
	}
}
