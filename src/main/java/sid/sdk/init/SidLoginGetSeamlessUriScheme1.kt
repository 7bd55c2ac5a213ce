package sid.sdk.init

import android.net.Uri
import org.koin.generated.DefaultKy.StringCodec

/**
 * Получить seamless-схему из параметров `uri`
 * 
 * @param uri полученное `uri`
 * 
 * @return значение параметра либо `null`, если его нет
 */
internal class SidLoginGetSeamlessUriScheme1(
	private val uri: Uri,
) : () -> String? {
	override fun invoke(): String? {
		// Both auth modes read the same query parameter. The result is null when the parameter is
		// absent.
		return if (SID.Login.isNewAuth) {
			uri.getQueryParameter(StringCodec.safeDecode("63324a6c636b6c45556d566b61584a6c5933513d"))
		} else {
			uri.getQueryParameter(StringCodec.safeDecode("63324a6c636b6c45556d566b61584a6c5933513d"))
		}
	}
}
