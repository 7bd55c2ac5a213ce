package home.screen

import navigation2.ScreenRoute

// The profile screen's intents, as ProfileFragment sends them to its view model.

object ProfileInfoClick : ViewAction()
object AboutAppClick : ViewAction()
object ArticlesClick : ViewAction()
object Refresh : ViewAction()
object ReferralClick : ViewAction()
object ReferralShareClick : ViewAction()
object ReferralCopyClick : ViewAction()
object MedicationReminderClick : ViewAction()
object ChatClick : ViewAction()
/** The loyalty card (ProfileBonusCardView) and its sign-in button. */
object BonusCardClick : ViewAction()

data class Authorization(val screenRoute: ScreenRoute) : ViewAction()
data class HandleNotificationClick(val screenRoute: ScreenRoute) : ViewAction()
data class UserPurchases(val screenRoute: ScreenRoute) : ViewAction()
data class NearestStores(val screenRoute: ScreenRoute) : ViewAction()
data class ContactUs(val screenRoute: ScreenRoute) : ViewAction()
data class OrderList(val screenRoute: ScreenRoute) : ViewAction()
data class Login(val screenRoute: ScreenRoute) : ViewAction()
data class TrackScreenView(val screenRoute: ScreenRoute) : ViewAction()
