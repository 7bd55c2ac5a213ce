/*
 * Holds seven nullable delivery fields and, only when invoked, builds a CartDeliveryBody from them
 * in constructor order and sends it through the repository's api.setDelivery; constructing the
 * lambda makes no call.
 */
package app.checkout3

import checkout.delivery.CartDeliveryBody

class SendRequestLambda(private val favorite: StoreRepository,
                        private val results: String?,
                        private val extType: String?,
                        private val category: String?,
                        private val loadPolicy: String?,
                        private val responseCode: String?,
                        private val forceRefresh: Double?,
                        private val externalApi: Double?) : suspend () -> Any? {
    /**
     * Returns whatever setDelivery returns, typed as Any?, so callers must cast it themselves.
     */
    override suspend fun invoke(): Any? {
        return favorite.api.setDelivery(CartDeliveryBody(results, extType, category, loadPolicy, responseCode, forceRefresh, externalApi))
    }
}
