/*
 * Builds one referral-feature object per Koin resolution, with the type chosen by the index fixed
 * at construction. The instance is callable with the scope and parameters that Koin passes in.
 * Each object pulls its dependencies from that same scope, so the mapper, repository and model
 * definitions must all be registered before higher-level objects can resolve.
 */
package app.config2

import app.action.ClipboardCopier
import app.auth.model.PageRepository
import app.banner.model.BannerModel
import app.date.format.HtmlUtils
import app.referral.mapper.ReferralDiscountMapper
import app.referral.mapper.BriveLixErrorMapper
import app.referral.mapper.BriveLixMapper
import app.referral.mapper.ReferralPromoTypeMapper
import com.google.gson.Gson
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import brivelix.BriveLixViewModel

// Dependency definitions of the referral feature, selected by index.
class ReferralDefinitionFactory(private val definitionIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any index outside 0..4, including negatives, falls to the else branch. That branch builds
     * BriveLixViewModel and reads the referral code from parameter 0.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (definitionIndex) {
        // The view model in the else branch resolves this type as its repository.
        0 -> BannerModel(
            scope.get<ReferralPromocodeRepository>(),
            scope.get<ClipboardCopier>(),
            scope.get<HtmlUtils>()
        )

        // Needs the ReferralDiscountMapper that index 3 builds to be resolvable.
        1 -> BriveLixMapper(
            scope.get<ReferralDiscountMapper>()
        )

        2 -> BriveLixErrorMapper(
            scope.get<Gson>()
        )

        3 -> ReferralDiscountMapper()

        4 -> ReferralPromoTypeMapper()

        else -> BriveLixViewModel(
            referralCode = parameters.get<String>(0),
            application = scope.androidApplication(),
            useCase = scope.get<PageRepository>(),
            repository = scope.get<BannerModel>()
        )
    }
}
