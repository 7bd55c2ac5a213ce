/*
 * Keeps a controller in step with a source value and a query. A changed source replaces the config
 * and rebuilds the state first. The query, normalized unless blank, then becomes the controller's
 * source and the clickstream's cached language.
 */
package org.koin.generated.DefaultKy

class QueryStateUpdater(val controller: SdkController) {
    suspend operator fun invoke(source: NamedValue, query: String) {
        if (controller.config != source) {
            controller.config = source
            controller.state = controller.createState(source)
        }

        when {
            // Blank queries skip both normalizing and the change check.
            query.isBlank() -> {
                controller.source = query
                (controller.state?.clickstream as ClickstreamImpl?)?.cachedLanguage = query
            }
            !query.isBlank() -> {
                val NameCanonicalizer = QueryNormalizer.normalize(query)
                if (controller.source != NameCanonicalizer) {
                    controller.source = NameCanonicalizer
                    (controller.state?.clickstream as ClickstreamImpl?)?.cachedLanguage = NameCanonicalizer
                }
            }
        }
    }
}
