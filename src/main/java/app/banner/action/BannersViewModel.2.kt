// The rest of BannersViewModel (app/banner/action/BannersViewModel.kt), kept out of the build: its init block and the
// constructor parameter of another version. The init ran BonusBannerCoroutine's banners block (BonusBannerCoroutine.2.kt's
// runBanners, over an interactor with getBanners/sessionRepository/update and BannerUiModel items that exist nowhere); in
// this version the sheet asks with LoadBanners instead. The navigator (navigation.Navigator is the cart's router, built
// from a CartFragment) is called by nothing in the view model.
package app.banner.action

import banners.BonusStateFlowSource
import navigation.Navigator

// constructor, between application and analytics (bannerRepository was typed BonusStateFlowSource):
    private val bannerRepository: BonusStateFlowSource,
    private val navigator: Navigator,

// class body, first:
    init {
        // The coroutine is bound to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            BonusBannerCoroutine(this@BannersViewModel)
        }
    }
