package sid.sdk.init

import android.net.Uri

/**
 * Сообщение для лога при входе принудительно по МП СИД
 */
internal class SidLoginLoginWithId12(
	private val uri: Uri,
) : () -> String {
	override fun invoke(): String {
		// Keep this text in sync with the inline message in the new-auth branch.
		return "LoginApp2App - uri - $uri"
	}
}
