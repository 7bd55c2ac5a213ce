/*
 * Wraps one catalog call on the owner's api as a suspend function; caseId 0 gets the catalog,
 * anything else searches.
 */
package app.checkout3

import catalog2.CatalogRequest

class ProcessLambda(
    val owner: SearchSource,
    val request: CatalogRequest,
    val caseId: Int
) : suspend () -> Any? {

    // caseId selects which catalog call is made
    override suspend fun invoke(): Any? = when (caseId) {
        0 -> owner.api.getCatalog(request)
        else -> owner.api.searchProducts(request)
    }
}
