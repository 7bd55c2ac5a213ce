/*
 * Builds and stores a slider section from an ELK response and an offers response. processRequest
 * maps the ELK data and turns each complete offer into an entry keyed by template id. It then
 * filters and orders the section's widgets by those offers, loads the result into the section and
 * stores it under the given id. The store write must finish before the loading flag for that id is
 * set, and mapping failures are reported through the listener.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.ConcurrentHashMap

class RequestDispatcher internal constructor(
    private val processRequest: ServiceA,
    private val mapper: ServiceB,
    val tracker: ConfigService,
    private val logger: EventBus,
    private val listener: ElkTracker,
) {
    val pending = ConcurrentHashMap<String, Any>()

    internal companion object {
        suspend fun processRequest(
            dispatcher: RequestDispatcher,
            sliderSection: SliderSectionData,
            elkResponse: ServiceResponse,
            offersResponse: ServiceResponse,
            id: String,
        ) {
            // If the mapped result is not a SliderSectionData, the error is tracked and nothing is
            // stored.
            val elkData = ElkDataMapper.mapData(elkResponse.response as ELKDataResponse, sliderSection, id)
                    as? SliderSectionData
                    ?: run {
                        dispatcher.listener.trackSliderError(sliderSection)
                        return
                    }
            // A null offer list returns silently, with no error tracked.
            val offers = (offersResponse.response as Offers).offers ?: return
            // Offers without a communication id or template id are skipped.
            val templateMap = offers.mapNotNull { (commId, templateId, weight) ->
                commId?.let {
                    // The weight defaults to 0f, so (c1, t1, null) becomes OfferEntry(c1, t1, 0f).
                    templateId?.let { templateId ->
                        OfferEntry(commId, templateId, weight ?: 0f)
                    }
                }
            }
            val templateIds = templateMap.map { it.templateId }
            // With duplicate template ids, associateBy keeps the last entry, while templateIds
            // keeps all of them.
            val templateOfferMap = templateMap.associateBy { it.templateId }
            val temp = elkData.widgets?.asSequence()
                ?.filter(WidgetPredicate)
                ?.filter(TemplateIdPredicate(templateIds, dispatcher))
                ?.map(OfferWidgetMapper(templateOfferMap))
                ?.sortedWith(OfferWidgetComparator())
                ?.toList()
            // An empty or null widget list is reported, but the section is still loaded and
            // stored.
            if (temp.isNullOrEmpty()) {
                dispatcher.listener.trackSliderError(sliderSection)
            }
            val sector = elkData.load(temp)
            (dispatcher.tracker as ElkDataStore).putElkData(id, sector).join()
            // The id stays marked as loading while the stored section is not filled.
            val toLoading = !sector.isFill()
            (dispatcher.tracker as ElkDataStore).setLoadingByLink(id, toLoading)

        }
    }
}
