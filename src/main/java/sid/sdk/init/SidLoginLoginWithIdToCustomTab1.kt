/*
 * Starts login in a custom tab after logging the uri. The new path hands off to customTabLauncher.
 * The old path falls back to loginApp2App when options.customTab is off. Otherwise it saves state
 * and nonce, sets the auth type, prepares and tracks, then launches OIDC.
 */
package sid.sdk.init

import android.content.Context
import android.net.Uri
import org.koin.generated.DefaultKy.AuthManager
import org.koin.generated.DefaultKy.logLazy
import sid.sdk.global.models.StandName
import sid.sdk.global.models.TypeAuthModel

/**
 * Авторизация в кастомном табе
 * 
 * @param context контекст, от которого вызывается авторизация
 * @param uri должен содержать:
 * - state
 * - nonce
 */
internal class SidLoginLoginWithIdToCustomTab1(
	private val context: Context,
	private val uri: Uri,
) : () -> Boolean {
	override fun invoke(): Boolean {
		logLazy("LOGIN_CONTEXT", SidLoginLoginWithIdToCustomTab11(uri))

		return if (SID.Login.isNewAuth) {
			SID.Login.authInitializer.configService.customTabLauncher.launch(context, uri)
		} else {
			with(SID.Login.manager) {
				if (!configLazy.value.config().options.customTab) {
					loginApp2App(context, uri)
					true
				} else {
					// Missing state or nonce parameters are stored as null.
					state = uri.getQueryParameter("state")
					nonce = uri.getQueryParameter("nonce")

					authType = TypeAuthModel.OIDC_2_APP
					configServiceLazy.value.prepare()
					tracker().track(authType)

					var buildUri = uri
					// On any stand other than PROM, the scheme, authority and path are taken from
					// the configured appUrl. The query is kept, so state and nonce still reach the
					// launched uri.
					if (standName != StandName.PROM) {
						val uriBuilder = uri.buildUpon()
						val appUri = Uri.parse(
							AuthManager.jobConfigLazy.value.config().appUrl
						).buildUpon().build()
						uriBuilder.run {
							scheme(appUri.scheme)
							encodedAuthority(appUri.authority)
							encodedPath(appUri.path)
						}
						buildUri = uriBuilder.build()
					}
					launchOidc(context, buildUri)
				}
			}
		}
	}
}
