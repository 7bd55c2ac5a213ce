package app.feedback

import analytics.ecommerce.ListenerSet
import app.net.AppConfig
import app.session.UserSessionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the SDK's properties that a started [campaign] sends along with its answers: the phones
 * signed in during this run (only for AUTH_EXIT), the saved phone when there is one, the app's
 * version and this installation's id.
 */
suspend fun IxreNiaController.onCampaignStarted(campaign: UxEventType) {
    val properties = IxreNiaController.getSdk()?.properties ?: return
    if (campaign == UxEventType.AUTH_EXIT) {
        properties["userPhones"] = (config as ListenerSet).listeners.toList().joinToString(", ")
    }
    val phone = withContext(Dispatchers.IO) {
        repository.secureStorage.getPreferences()[UserSessionRepository.userPhoneKey]
    }
    if (phone != null) {
        properties["userPhone"] = phone
    }
    properties["versionName"] = AppConfig.current.versionName
    properties["versionCode"] = AppConfig.current.versionCode.toString()
    properties["appInstallationId"] = repository.runOnIo()
}
