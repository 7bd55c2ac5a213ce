/*
 * Starts login through the SID app in one of two ways. It either redirects straight away, or shows
 * OpenSbFragment as a bottom sheet that carries the uri and returns null. Both branches of
 * SID.Login.isNewAuth use the same rule; only the config source and the redirect handler differ.
 */
package sid.sdk.init

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.generated.DefaultKy.OpenSbFragment
import org.koin.generated.DefaultKy.logLazy
import org.koin.generated.DefaultKy.tryAuthSchemes

/**
 * Вход по МП СИД: напрямую либо через `App2AppBottomSheetDialogFragment`
 * 
 * @return результат входа или `null`, если показан диалог
 */
internal class SidLoginLoginWithId1(
	private val activity: FragmentActivity,
	private val uri: Uri,
) : () -> Boolean? {
	override fun invoke(): Boolean? {
		if (SID.Login.isNewAuth) {
			val handler =
				SID.Login.authInitializer.configService.valuePair

			// If the secondary config has options.enabled false, tryAuthSchemes is never called
			// and login goes direct. If it is enabled, login goes direct only when
			// tryAuthSchemes() returns false.
			return if (if (handler.secondary.config().options.enabled) !tryAuthSchemes() else true) {
				logLazy("LOGIN_CONTEXT") { "LoginApp2App - uri - $uri" }

				handler.primary.handleLoginRedirect(activity, uri)
				true
			} else {
				logLazy("LOGIN_CONTEXT") { "App2AppBottomSheetDialogFragment - uri - $uri" }

				val fragmentManager = activity.supportFragmentManager
				val fragment = OpenSbFragment()
				fragment.arguments = Bundle().apply {
					putParcelable("uri", uri)
				}
				fragment.show(fragmentManager, "App2AppBottomSheetDialogFragment")
				// Null tells the caller that no login result exists yet because a dialog was shown
				// instead.
				return null
			}
		} else {
			// Same rule as the new path, but the config is read from SID.Login.configInteractor.
			return if (if (SID.Login.configInteractor.value.config().options.enabled) !tryAuthSchemes() else true) {
				logLazy("LOGIN_CONTEXT", SidLoginLoginWithId12(uri))

				// Returns whatever SID.Login.loginApp2App returns, while the new path always
				// returns true.
				SID.Login.loginApp2App(activity, uri)
			} else {
				logLazy("LOGIN_CONTEXT", SidLoginLoginWithId11(uri))

				val fragmentManager = activity.supportFragmentManager
				val fragment = OpenSbFragment()
				fragment.arguments = Bundle().apply {
					putParcelable("uri", uri)
				}
				fragment.show(fragmentManager, "App2AppBottomSheetDialogFragment")
				return null
			}
		}
	}
}
