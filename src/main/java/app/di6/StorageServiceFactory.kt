/*
 * Builds config, product, address, order and store mappers and two error parsers by index, using
 * the Koin definition shape shared with the other app.di6 factories. Both error parsers take a
 * Gson instance from the scope, and ProductListMapper takes ProductMapper, so those lookups must
 * succeed before construction. An index with no branch throws IllegalStateException.
 */
package app.di6

import app.bonus.mapping.HomeHeaderMapper
import com.google.gson.Gson
import app.network.mappers.PublicConfigMapper
import app.ui.holders.FlagHolder
import org.koin.core.scope.Scope
import app.network.mappers.ChangeCartErrorParser
import app.network.mappers.NonceMapper
import app.network.mappers.BriveLixErrorParser
import store.StoreListMapper
import store.StoreMapper
import store.StoreShortMapper
import app.network.mappers.OrderDeliveryMapper
import app.network.mappers.OrderMapper
import app.network.mappers.OrderStatusMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import product.mapping.ProductListMapper
import product.mapping.ProductMapper
import products.ProductPriceMapper
import app.network.mappers.SuggestionMapper
import app.network.mappers.AccessTokenMapper
import address.mapper.AddressSuggestionMapper

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class StorageServiceFactory(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p: ParametersHolder): Any =
        when (index) {
            0 -> PublicConfigMapper()
            2 -> ProductPriceMapper()
            // ProductMapper itself needs the ProductPriceMapper from index 2 here, so resolving
            // this mapper goes through DataServiceFactory index 7 and back to this factory.
            3 -> ProductListMapper(
                scope.get<ProductMapper>()
            )
            4 -> SuggestionMapper()
            16 -> AddressSuggestionMapper()
            17 -> OrderStatusMapper()
            // Takes Gson from the scope instead of constructing one; the parser at index 24 does
            // the same.
            21 -> ChangeCartErrorParser(
                scope.get<Gson>()
            )
            22 -> NonceMapper()
            24 -> BriveLixErrorParser(
                scope.get<Gson>()
            )
            27 -> StoreShortMapper()
            // Indices 1, 5–15, 18–20, 23, 25, 26, 28 and the else branch are in
            // StorageServiceFactory.2.kt until their classes come in.
            else -> throw IllegalStateException("StorageServiceFactory($index): its classes are out of the build")
        }
}
