/*
 * Keeps the SDK's current configuration and the event pipeline built from it. On construction it
 * combines configuration updates with the stored configuration string. For each combined pair it
 * replaces configuration, rebuilds configurationState through transform and saves the string, all
 * within the outer scope. transform decodes host and key, builds the senders, queue and
 * device-data mapper, and reuses one shared EventStorage. setDefensiveHost forwards settings to
 * whichever pipeline is current when its coroutine runs.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SdkController (

    val context: Context,

    configStorageProvider: ConfigStorageProvider,

    val dataSource: DeliveryDataSource,

    val outerScopeProvider: ScopeProvider

) {

    /**
     * Used until the combined flow first emits; the state below is built from it at construction.
     */
    var configuration: Konfig= konfig_defaultConfig

    var configurationState: SdkState=

        configuration.transform()

    var storedConfiguration: String= ""

    init {

        // combine emits only after both flows have produced a value, and again whenever either one
        // changes.
        combine(
            configStorageProvider.configurationUpdates,
            configStorageProvider.currentConfiguration
        ) { konfig, stored ->

            configuration= konfig

            configurationState= konfig.transform()

            storedConfiguration= stored
        }

        .launchIn(outerScopeProvider.outerScope)
    }

    /**
     * Each call builds a new pipeline, queue and senders; only the event storage and the
     * SdkSingletons event queue are shared between calls.
     */
    fun Konfig.transform (): SdkState {

        val host= StringCodec.safeDecode(input= konfigValue)

        val key= StringCodec.safeDecode(input= konfigKey)

        val config: RequestConfig= RequestConfig(key, host).apply {

            timeoutMillis= 10000L

            batchSize= 10
        }

        val applicationContext= context.applicationContext

        val batchSender= BatchSender(
            /* deliveryConfig= */config,
            /* eventQueue= */SdkSingletons.eventQueue.value
        )

        val dataSender= DataSender(
            /* deliveryConfig= */config,
            /* checkStaleConfigCall= */dataSource.delegate
        )

        val localConfigStore= LocalConfigStore(applicationContext, config)

        // the shared event storage is created on first use
        if (SdkSingletons.storage == null) {

            SdkSingletons.storage= EventStorage(applicationContext, StorageOptions())
        }

        val storage= SdkSingletons.storage!!

        if (SdkSingletons.storage == null) {

            SdkSingletons.storage= EventStorage(applicationContext, StorageOptions())
        }

        val storageAccess= EventStorageAccess(SdkSingletons.storage!!)

        val clickstreamConfig= ClickstreamConfig(applicationContext, storage, storageAccess)

        // The global clickstream config is overwritten on every rebuild, and SdkState below reads
        // it back from there.
        SdkSingletons.clickstreamConfig= clickstreamConfig

        val batchEventQueue: BatchEventQueue= BatchEventQueue(
            batchSender= batchSender,
            dataSender= dataSender,
            configProvider= ConfigProvider(localConfigStore, clickstreamConfig)
        )

        val uidProvider= UidProvider(context= applicationContext)

        val elkDataMapper= ElkDataTransform(
            DeviceInfoCollector(
                context= applicationContext,
                uidProvider= uidProvider,
                lastKnownLocationProvider= LastKnownLocationProvider(),
                telephonyProvider= TelephonyProvider(applicationContext, config)
            )
        )

        return SdkState(
            elkPipeline= EventPipeline(
                eventQueue= batchEventQueue,
                dataFormatter= elkDataMapper
            ),
            clickstreamConfig= SdkSingletons.clickstreamConfig
        )
    }

    fun setDefensiveHost (settings: HostSettings) {

        outerScopeProvider.run {

            outerScope
                .launch {

                    // configurationState is read when the coroutine runs, so a rebuild between the
                    // call and that moment sends the settings to the newer pipeline.
                    configurationState.elkPipeline.receiveData(settings)
                }
        }
    }
}
