package home.screen

import app.profile.ProfileLoyaltyDomainModel
import app.ui.models.CardModel
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse

/**
 * What the profile screen shows (HomeScreenState.profileHomeScreenPresentation): the toolbar
 * title, the rows (statistics = favourites, bonusClub = my orders, ocoStore = medication
 * reminders), the card labels (simpleBanner) and the referral block (productRowNameValue = the
 * promo code, productPriceRowValue = its title). profile is true for a signed-in user; loyalty (ProfileMapper's) feeds
 * the loyalty card, null for a guest.
 */
data class ProfileHomeScreenPresentation(
    val toolbarTitle: String,
    val profile: Boolean,
    val showBottomContainer: Boolean,
    val statistics: CardModel,
    val bonusClub: CardModel,
    val ocoStore: CardModel,
    val simpleBanner: List<BonusProgramLabelDataResponse>,
    val productRowNameValue: String?,
    val productPriceRowValue: String?,
    val shareText: String?,
    val loyalty: ProfileLoyaltyDomainModel? = null,
)
