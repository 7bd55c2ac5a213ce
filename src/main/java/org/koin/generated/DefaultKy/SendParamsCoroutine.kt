/*
 * Builds a business clickstream event from the configuration token and the header pairs, then maps
 * it and sends it through the configuration state's pipeline.
 */
package org.koin.generated.DefaultKy

fun SdkController.sendParams(configSource: ConfigSource) {
    this.configurationState.let { elkState ->
        val headers = configSource.headers

        val event = ClickstreamEvent(configSource.token, EventCategory.BUSINESS, null, null).apply {
            // Copies at most 64 headers and stops at the first one that cannot be sanitized
            for ((key, value) in headers) {
                if (properties.size >= 64) break

                val safeKey = ClickstreamEvent.sanitize(key, "unknownKey")
                val safeValue = ClickstreamEvent.sanitize(value, null)

                if (safeKey != null && safeValue != null) {
                    properties[safeKey] = safeValue
                } else break
            }
        }

        // The casts are outside the try, so a pipeline of another type throws to the caller
        // instead of being ignored.
        val pipeline = elkState.elkPipeline as ClickstreamPipeline
        try {
            val request = (pipeline.mapper as ClickstreamMapper).map(event)
            (pipeline.transport as ClickstreamTransport).send(request)
        } catch (e: Throwable) {
            // Sending failures are ignored
        }
    }
}
