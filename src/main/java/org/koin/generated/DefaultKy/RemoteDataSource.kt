package org.koin.generated.DefaultKy

/**
 * The ELK backend as the DI container hands it out; ElkRemoteDataSource is the one implementation
 * (its callers cast to it for the partner-data requests). Only the member called through this type.
 */
interface RemoteDataSource {
    suspend fun submitOfferFeedback(token: String?, partnerId: String?)
}
