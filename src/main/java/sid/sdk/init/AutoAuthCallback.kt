/*
 * Starts an app-to-app login by reopening the given URI as an ACTION_VIEW intent that carries an
 * added auth_type of APP_2_APP. SID.Login.isNewAuth chooses the path. On the new path, the URI's
 * state and nonce go onto the launcher's SidLoginHandler, and a URI missing either is refused. On
 * the other path, they are copied onto SID.Login.manager even when null. After a successful
 * launch, both paths record APP_2_APP as the auth type and call SID.Login.logout(). The result is
 * true or false for whether the launch succeeded, or null when the new path refuses the URI.
 */
package sid.sdk.init

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.koin.generated.DefaultKy.AppToAppLauncher
import org.koin.generated.DefaultKy.SidLoginHandler
import org.koin.generated.DefaultKy.logError
import sid.sdk.global.models.TypeAuthModel
import tn.Logger

class AutoAuthCallback(
    private val context: Context,
    private val uri: Uri
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        val success: Boolean = if (SID.Login.isNewAuth) {
            val launcher = SID.Login.authInitializer.authLoginDIModule.appToAppModule.launcher as AppToAppLauncher
            val state = uri.getQueryParameter("state")
            // A URI without state or nonce yields null rather than false, so a caller can tell a
            // malformed URI from a failed launch. Both checks run before anything is written to
            // the handler.
            if (state == null) {
                Logger.error("state \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
                return null
            }
            val nonce = uri.getQueryParameter("nonce")
            if (nonce == null) {
                Logger.error("nonce \u043d\u0435 \u0437\u0430\u0434\u0430\u043d, \u0444\u043e\u0440\u043c\u0438\u0440\u0443\u0439\u0442\u0435 URI \u0447\u0435\u0440\u0435\u0437 \u043c\u0435\u0442\u043e\u0434 SID.Login.createLoginUri()")
                return null
            }
            val handler = launcher.eventHolder as SidLoginHandler
            handler.state = state
            handler.nonce = nonce
            (launcher.eventHolder as SidLoginHandler).authResult = null
            // runCatching turns a failing startActivity, such as no activity being able to handle
            // the URI, into a failure result instead of a thrown exception.
            val result = runCatching {
                val launchUri = uri.buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()
                val intent = Intent(Intent.ACTION_VIEW, launchUri)
                // Starting an activity from a Context that may not be an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            val error = result.exceptionOrNull()
            logError("SIDLogin", error?.message ?: "", error?.fillInStackTrace())
            val launched = result.isSuccess
            // The auth type is set and logout() is called only when startActivity returned
            // normally; a failed launch changes neither.
            if (launched) {
                (launcher.eventHolder as SidLoginHandler).setTypeAuth(TypeAuthModel.APP_2_APP)
                SID.Login.logout()
            }
            launched
        } else {
            val manager = SID.Login.manager
            // Unlike the new path, a missing state or nonce is not refused here: getQueryParameter
            // returns null, and that null is stored on the manager.
            manager.state = uri.getQueryParameter("state")
            manager.nonce = uri.getQueryParameter("nonce")
            val result = runCatching {
                val launchUri = uri.buildUpon()
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.type)
                    .build()
                val intent = Intent(Intent.ACTION_VIEW, launchUri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            val error = result.exceptionOrNull()
            logError("SIDLoginManager", error?.message ?: "", error?.fillInStackTrace())
            val launched = result.isSuccess
            if (launched) {
                manager.typeAuth = TypeAuthModel.APP_2_APP
                SID.Login.logout()
            }
            launched
        }
        return success
    }
}
