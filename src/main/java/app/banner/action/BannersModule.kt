package app.banner.action

import app.banners2.BannerMapper
import app.checkout3.FlagLoader
import app.network.mappers.PublicConfigMapper
import app.referral.state.ReferralStateSource
import app.referral.state.ReferralStateStore
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The banners sheet (BannersBottomSheet): its view model (as app.di6.ServiceFactory 3 builds it) over the carousel
 * source (the promotions API's carousel through BannerMapper) and the session's PageRepository.
 */
val bannersModule: Module = module {
    single<ReferralStateSource> { ReferralStateStore(get(), BannerMapper()) }
    // The public config's carousel flag that banners.BonusStateFlowSource asks (app.di6.DefinitionFactory 5).
    single { FlagLoader(get(), get(), PublicConfigMapper()) }
    viewModel { BannersViewModel(androidApplication(), get(), get()) }
}
