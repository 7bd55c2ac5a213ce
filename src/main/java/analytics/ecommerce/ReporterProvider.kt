/*
 * Asks AppMetrica for a reporter on every call, using appMetricaOldKey from the current AppConfig.
 */
package analytics.ecommerce

import android.content.Context
import app.net.AppConfig
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter

class ReporterProvider(private val context: Context) {
    fun getReporter(): IReporter {
        return AppMetrica.getReporter(context, AppConfig.current.appMetricaOldKey)
    }
}
