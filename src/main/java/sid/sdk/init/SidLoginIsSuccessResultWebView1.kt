package sid.sdk.init

import android.net.Uri

/**
 * Проверяет, что параметр `state` из uri совпадает с сохранённым и что в uri есть параметр `code`
 * 
 * @param uri полученный uri
 * 
 * @return Результат проверки был ли авторизован пользователь
 */
internal class SidLoginIsSuccessResultWebView1(
	private val uri: Uri,
) : () -> Boolean {
	override fun invoke(): Boolean {
		return if (SID.Login.isNewAuth) {
			// The new mode delegates the whole check to resultChecker.
			SID.Login.authInitializer.configService.resultChecker.check(uri)
		} else {
			val manager = SID.Login.manager
			val state = uri.getQueryParameter("state")
			// Case-sensitive comparison. A null stored state matches only a missing state
			// parameter.
			val isStateValid = manager.state.equals(state, false)
			val hasCode = uri.getQueryParameter("code") != null
			// Both a matching state and a present code are required; either alone gives false.
			isStateValid && hasCode
		}
	}
}
