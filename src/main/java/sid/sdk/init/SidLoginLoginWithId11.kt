package sid.sdk.init

import android.net.Uri

/**
 * Сообщение для лога при показе `App2AppBottomSheetDialogFragment`
 */
internal class SidLoginLoginWithId11(
	private val uri: Uri,
) : () -> String {
	override fun invoke(): String {
		// Keep this text in sync with the inline message in the new-auth branch.
		return "App2AppBottomSheetDialogFragment - uri - $uri"
	}
}
