package sid.sdk.init

import android.net.Uri
import sid.sdk.auth.model.SIDResultModel

/**
 * Получить из `uri` SIDResultModel
 * 
 * @return Возвращает явно модель результата `SIDResultModel`
 */
internal class SidLoginGetIdAuthResult2(
	private val uri: Uri,
) : () -> SIDResultModel {
	override fun invoke(): SIDResultModel {
		// Same dispatch as the Intent variant, except the uri is passed through with no null
		// check.
		return if (SID.Login.isNewAuth) {
			SID.Login.authInitializer.configService.payloadHolder.payload.handleAuthResult(uri)
		} else {
			return SID.Login.manager.parseResult(uri)
		}
	}
}
