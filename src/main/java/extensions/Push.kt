package extensions

import pushmodel.PushModel

/**
 * A Galvenor push's data as a [PushModel]: its id is "uniqueKey" (else "msg_id"); title, body and
 * deeplink are read from the same keys as other pushes' data.
 */
fun Map<String, String>.toPushModel(): PushModel = PushModel(
    id = this["uniqueKey"] ?: this["msg_id"].orEmpty(),
    title = this["title"].orEmpty(),
    message = this["body"].orEmpty(),
    deeplink = this["deeplink"],
    data = this
)
