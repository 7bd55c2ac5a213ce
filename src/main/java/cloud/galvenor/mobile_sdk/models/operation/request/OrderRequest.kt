package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

data class OrderRequest(
    val ids: Ids? = null,
    val area: String? = null,
    val deliveryCost: Double? = null,
    val customFields: Map<String, Any?>? = null,
    val pointOfContact: PointOfContactRequest? = null,
    val totalPrice: Double? = null,
    val discounts: List<Any?>? = null,
    val lines: List<LineRequest>? = null,
    val email: String? = null,
    val mobilePhone: String? = null
)
