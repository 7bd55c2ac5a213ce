package app.banner.action

/** The sheet asks for its banners (BannersBottomSheet.onViewCreated). */
object LoadBanners : BannerAction()

/** The current banner's link is opened (a tap on the banner's advertiser label or its button). */
object OpenBanner : BannerAction()

/** After the last banner the sheet closes. */
object NavigateBack : ButtonAction()
