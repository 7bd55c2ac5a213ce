/*
 * Turns the range use case's default fetch into a list of product models, empty on an error
 * result.
 */
package app.referral.loader

import app.network2.ErrorResult
import app.network2.SuccessResult
import product.model.ProductDomainModel
import app.checkout3.RangeUseCase

class PromocodesLoader(val source: RangeUseCase) {

    /**
     * A success that carries null data also ends as an empty list through the trailing elvis.
     */
    suspend fun loadPromocodes(): List<ProductDomainModel> =
        when (val apiResult = source.fetchDefault()) {
            is SuccessResult -> apiResult.data as List<ProductDomainModel>?

            is ErrorResult -> emptyList()
        } ?: emptyList()
}
