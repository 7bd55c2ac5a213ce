package sid.sdk.init

import android.content.Intent
import sid.sdk.auth.model.SIDResultModel

/**
 * Получить из интента SIDResultModel
 * 
 * Если в интенте нет данных, возвращает пустой `SIDResultModel`.
 * 
 * @return Возвращает явно модель результата `SIDResultModel`
 */
internal class SidLoginGetIdAuthResult1(
	private val intent: Intent,
) : () -> SIDResultModel {
	override fun invoke(): SIDResultModel {
		// A missing intent data yields an empty SIDResultModel in both modes; neither handler is
		// called then.
		return if (SID.Login.isNewAuth) {
			SID.Login.authInitializer.configService.payloadHolder.payload.handleAuthResult(
				intent.data ?: return SIDResultModel()
			)
		} else {
			return SID.Login.manager.parseResult(intent.data ?: return SIDResultModel())
		}
	}
}
