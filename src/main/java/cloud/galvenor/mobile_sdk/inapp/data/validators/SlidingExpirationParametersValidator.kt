/*
 * Accepts a sliding-expiration settings entry only when its config text parses to a positive
 * number of milliseconds, with false passed to loggingRunCatching as the fallback result.
 */
package cloud.galvenor.mobile_sdk.inapp.data.validators

import cloud.galvenor.mobile_sdk.models.operation.response.SettingsDtoBlank
import cloud.galvenor.mobile_sdk.parseTimeSpanToMillis
import cloud.galvenor.mobile_sdk.utils.loggingRunCatching

internal class SlidingExpirationParametersValidator :
    Validator<SettingsDtoBlank.SlidingExpirationDtoBlank> {

    override fun isValid(item: SettingsDtoBlank.SlidingExpirationDtoBlank): Boolean {
        return loggingRunCatching(false) {
            item.config.parseTimeSpanToMillis() > 0L
        }
    }
}
