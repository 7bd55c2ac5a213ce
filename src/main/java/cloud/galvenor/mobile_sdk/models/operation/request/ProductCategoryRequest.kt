package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

data class ProductCategoryRequest(val ids: Ids? = null)
