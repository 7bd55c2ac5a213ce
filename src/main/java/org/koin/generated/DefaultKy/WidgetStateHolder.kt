/*
 * Holds widget dependencies and a thread-safe cache, and loads mapped ELK data into the config
 * service.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap
import sid.sdk.ui.models.root.ELKData

class WidgetStateHolder(val appDialog: AppDialogDependency, val applicationSource: ApplicationSource, val config: ConfigService, val scopeFactory: ClickstreamSetup, val configService: EventBus) {
	val cache = ConcurrentHashMap<Any, Any>()

	companion object {
		@JvmStatic
		suspend fun loadData(holder: WidgetStateHolder, eLKData: ELKData, response: ELKDataResponse?, key: String) {
		    // If mapping yields null, nothing is stored and the loading flag is left untouched.
		    val elkData = ElementMapper.mapData(response, eLKData, key) ?: return
				// Waits for the store to finish before the loading flag changes.
				holder.config.putElkData(key, elkData).join()
				// Loading stays true while the mapped data is not filled.
				holder.config.setLoadingByLink(key, !elkData.isFill)
		}
	}
}
