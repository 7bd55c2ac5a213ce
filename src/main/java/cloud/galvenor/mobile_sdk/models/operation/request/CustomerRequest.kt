package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.DateOnly
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.Sex

data class CustomerRequest(
    val authenticationTicket: String? = null,
    val discountCard: String? = null,
    val birthDate: DateOnly? = null,
    val sex: Sex? = null,
    val timeZone: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
    val ids: Ids? = null,
    val customFields: Map<String, Any?>? = null,
    val subscriptions: List<Any?>? = null
)
