/*
 * Builds bonus, product, store and delivery mappers by index, using the same Koin definition shape
 * as the other app.di6 factories. Most branches call no-argument constructors, while ProductMapper
 * and DeliverySlotMapper first resolve a nested mapper from the scope. Unlike CoreServiceFactory,
 * an unmatched index throws rather than falling back.
 */
package app.di6

import app.bonus.mapper.BonusCongratulationMapper
import app.bonus.mapper.BonusRulesMapper
import app.bonus.mapping.BonusProgramBonusesMapper
import app.bonus.mapping.HomeHeaderLoyaltyMapper
import app.bonus.mapping.HomeHeaderMapper
import org.koin.core.scope.Scope
import app.network.mappers.CartChangeMapper
import app.network.mappers.DeliverySlotMapper
import app.network.mappers.GenderMapper
import app.network.mappers.PromocodeMapper
import shipping.regions.RegionListMapper
import shipping.regions.RegionResponseMapper
import app.network.mappers.StatusDetailsMapper
import store.StoreIdMapper
import app.network.mappers.TimeSlotMapper
import product.mapping.ObtainMethodsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidApplication
import product.mapping.ProductMapper
import products.ProductPriceMapper

// Creates the dependency selected by index; any index past the listed ones yields the last definition.
class DataServiceFactory(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Index 1, for example, reaches the else branch and throws IllegalStateException with a
     * message that names that index.
     */
    override fun invoke(scope: Scope, p: ParametersHolder): Any =
        when (index) {
            0 -> BonusRulesMapper()
            2 -> HomeHeaderLoyaltyMapper()
            4 -> BonusProgramBonusesMapper()
            5 -> BonusCongratulationMapper()
            // ProductPriceMapper is constructed by StorageServiceFactory index 2, and this
            // ProductMapper in turn feeds StorageServiceFactory index 3, so product list mapping
            // chains across both factories.
            7 -> ProductMapper(
                scope.get<ProductPriceMapper>()
            )
            10 -> StoreIdMapper()
            15 -> ObtainMethodsMapper()
            16 -> GenderMapper()
            17 -> PromocodeMapper()
            // Needs TimeSlotMapper, which index 20 below constructs.
            18 -> DeliverySlotMapper(
                scope.get<TimeSlotMapper>()
            )
            20 -> TimeSlotMapper()
            // Indices 1, 3, 6, 8, 9, 11–14, 19, 21–28 and the else branch are in
            // DataServiceFactory.2.kt until their classes come in.
            else -> throw IllegalStateException("DataServiceFactory($index): its classes are out of the build")
        }
}
