package home.screen

// The profile screen's effects that ProfileFragment.handleEffect turns into navigation; the
// bonus program, website and dialer effects are BonusProgram, Web and CallUs.

object OpenProfileInfo : BaseEvent()
object OpenAbout : BaseEvent()
object OpenNotifications : BaseEvent()
object OpenPurchases : BaseEvent()
object OpenStoreAddresses : BaseEvent()
object OpenFavorites : BaseEvent()
object OpenAuthorization : BaseEvent()
object OpenArticles : BaseEvent()
object OpenOrders : BaseEvent()
object ShowContactUs : BaseEvent()
object StopRefreshing : BaseEvent()
object ShowCopySuccess : BaseEvent()

data class ShareText(val text: String) : BaseEvent()

/** The chat button: the support chat (AppNavigator.openJivoChat), as the home screen's greeting button opens it. */
object OpenChat : BaseEvent()
