package cloud.galvenor.mobile_sdk.models.operation.request

data class ViewProductCategoryRequest(val productCategory: ProductCategoryRequest? = null)
