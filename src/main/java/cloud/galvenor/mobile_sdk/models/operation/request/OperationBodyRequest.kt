package cloud.galvenor.mobile_sdk.models.operation.request

/**
 * The body of an operation: each field is one part of the event; null parts are left out.
 */
data class OperationBodyRequest(
    val productList: List<ProductListItemRequest>? = null,
    val pointOfContact: PointOfContactRequest? = null,
    val addProductToList: ProductListItemRequest? = null,
    val customerAction: Map<String, Any?>? = null,
    val customer: CustomerRequest? = null,
    val order: OrderRequest? = null,
    val promoCode: String? = null,
    val segmentations: List<Any?>? = null,
    val removeProductFromList: ProductListItemRequest? = null,
    val setProductCountInList: ProductListItemRequest? = null,
    val recommendation: Map<String, Any?>? = null,
    val customFields: Map<String, Any?>? = null,
    val viewProduct: ViewProductRequest? = null,
    val viewProductCategory: ViewProductCategoryRequest? = null
)
