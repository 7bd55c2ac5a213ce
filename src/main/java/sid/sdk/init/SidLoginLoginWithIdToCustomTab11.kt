package sid.sdk.init

import android.net.Uri

/**
 * Сообщение для лога при авторизации в кастомном табе
 */
internal class SidLoginLoginWithIdToCustomTab11(
	private val uri: Uri,
) : () -> String {
	override fun invoke(): String {
		// Passed to logLazy as the message supplier for custom-tab login.
		return "LoginWithCustomTab - uri - $uri"
	}
}
