/*
 * Builds a ProfileDomainModel from a profile network response and never returns null. mapProfile
 * also has side effects: a missing or blank id is reported through ErrorReporter, and any other id
 * is stored in the static AnalyticsReporter.userId. Counters and flags default to 0 and false.
 * Loyalty data is read field by field, and each read tolerates a null loyalty section. The
 * referral goes to the injected referralMapper, while gender is converted with an inline switch.
 * toModel casts its argument to ProfileResponse and delegates.
 */
package app.network.mappers;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsReporter;
import kotlin.collections.EmptyList;
import app.collections2.ListUtils;
import app.profile.Gender;
import app.profile.ProfileCounters;
import app.profile.ProfileDomainModel;
import app.profile.ProfileLoyaltyDomainModel;
import app.profile.UserReferralDomainModel;
import app.state4.ColorValue2;
import app.state4.HexColor;
import app.state4.ResColor;
import bonuses.BalanceDomainModel;
import org.jetbrains.annotations.NotNull;
import reporting.ErrorReporter;
import ru.zenvenix.R;
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelDataResponse;
import ru.zenvenix.data.network.response.home_screen.api.BonusProgramLabelResponse;
import ru.zenvenix.data.network.response.profile.GenderResponse;
import ru.zenvenix.data.network.response.profile.ProfileBonusesResponse;
import ru.zenvenix.data.network.response.profile.ProfileCountersResponse;
import ru.zenvenix.data.network.response.profile.ProfileLoyaltyResponse;
import ru.zenvenix.data.network.response.profile.ProfileResponse;
import ru.zenvenix.data.network.response.profile.UserReferralResponse;
import ru.zenvenix.data.network.response.promo.BonusProgramPromoResponse;
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse;
import text.TextUtils2;

public final class ProfileMapper implements ResponseMapper {

    @NotNull
    public final GenderMapper genderMapper;
    @NotNull
    public final UserReferralMapper referralMapper;

    public ProfileMapper(
            @NotNull final GenderMapper genderMapper,
            @NotNull final UserReferralMapper referralMapper
    ) {
        this.genderMapper = genderMapper;
        this.referralMapper = referralMapper;
    }

    @NotNull
    public final ProfileDomainModel mapProfile(@NotNull final ProfileResponse request) {
        String id = request.getId();
        // Mapping continues even after the id is reported, and the same id, possibly null or
        // blank, still ends up in the ProfileDomainModel.
        if (id == null || TextUtils2.isBlank(id)) {
            ErrorReporter.report(new Exception("profile id is null or blank"));
        } else {
            // userId is static and set only for a non-blank id, so a blank id leaves the
            // previous value in place.
            AnalyticsReporter.userId = request.getId();
        }
        Integer favoriteCount;
        ProfileCountersResponse counters = request.getCounters();
        // A missing counters object and a missing count both give 0. For example, a favorite count
        // of 5 with a null active-orders count yields ProfileCounters(5, 0).
        int intValue = (counters == null || (favoriteCount = counters.getFavoriteProductsCount()) == null) ? 0 : favoriteCount;
        ProfileCountersResponse counters2 = request.getCounters();
        Integer activesOrdersCount;
        int hasActiveOrders = (counters2 == null || (activesOrdersCount = counters2.getActiveOrdersCount()) == null) ? 0 : activesOrdersCount;
        ProfileCounters counters3 = new ProfileCounters(intValue, hasActiveOrders);
        ProfileLoyaltyResponse profileLoyaltyResponse = request.getLoyalty();
        ProfileBonusesResponse bonusesResponse;
        Number balanceDecimal;
        BalanceDomainModel balance;
        // A balance is built only when loyalty, bonuses and the balance value are all present.
        // Otherwise the balance is null, but the other loyalty fields are still filled.
        if (profileLoyaltyResponse != null && (bonusesResponse = profileLoyaltyResponse.getBonuses()) != null
                && (balanceDecimal = bonusesResponse.getBalance()) != null) {
            double balanceValue = balanceDecimal.doubleValue();
            ProfileLoyaltyResponse loyaltyResponse = request.getLoyalty();
            // This re-reads getLoyalty() and getBonuses() without null checks and relies on them
            // returning the same non-null objects the condition just checked.
            String titleTextResponse = loyaltyResponse.getBonuses().getTitleTextColor();
            ColorValue2 titleTextColor;
            // A server hex color is used when given; otherwise the color falls back to a resource
            // default.
            if (titleTextResponse != null) {
                titleTextColor = new HexColor(titleTextResponse);
            } else {
                titleTextColor = new ResColor(R.color.home_bonus_card_default_text);
            }
            // The chevron color is read from the top level of the profile, not from loyalty, and
            // stays null when it is absent.
            String chevronIconColorResponse = request.getChevronIconColor();
            HexColor chevronIconColor = null;
            if (chevronIconColorResponse != null) {
                chevronIconColor = new HexColor(chevronIconColorResponse);
            }
            // The same title color fills both of the first two color arguments.
            BalanceDomainModel bonuses = new BalanceDomainModel(titleTextColor, titleTextColor, balanceValue, chevronIconColor);
            balance = bonuses;
        } else {
            balance = null;
        }
        ProfileLoyaltyResponse loyaltyResponse = request.getLoyalty();
        String cardImage = null;
        if (loyaltyResponse != null) {
            cardImage = loyaltyResponse.getCardImage();
        }
        ProfileLoyaltyResponse promo_request = request.getLoyalty();
        BonusProgramPromoDataResponse promo = null;
        BonusProgramPromoResponse promo_response;
        if (promo_request != null && (promo_response = promo_request.getPromo()) != null) {
            promo = promo_response.getData();
        }

        ProfileLoyaltyResponse labelsResponse = request.getLoyalty();
        // The labels list stays an EmptyList without loyalty or labels. Null entries and labels
        // without data are skipped, so [null, label with null data, label with data d] gives [d].
        List<BonusProgramLabelDataResponse> labels_data = EmptyList.INSTANCE;
        List<BonusProgramLabelResponse> labels;
        if (labelsResponse != null && (labels = labelsResponse.getLabels()) != null) {
            labels_data = new ArrayList<>();
            for (BonusProgramLabelResponse label : ListUtils.filterNotNull(labels)) {
                BonusProgramLabelDataResponse data = label.data;
                if (data != null) {
                    labels_data.add(data);
                }
            }
        }
        ProfileLoyaltyResponse levelLoyalty = request.getLoyalty();
        String levelResponse = levelLoyalty != null ? levelLoyalty.getLevel() : null;
        ProfileLoyaltyResponse numberLoyalty = request.getLoyalty();
        String numberResponse = numberLoyalty != null ? numberLoyalty.getNumber() : null;

        ProfileLoyaltyDomainModel loyalty = new ProfileLoyaltyDomainModel(balance, cardImage, promo, labels_data, levelResponse, numberResponse);

        UserReferralDomainModel userReferral = null;
        UserReferralResponse userReferralResponse = request.getUserReferral();
        if (userReferralResponse != null) {
            userReferral = referralMapper.toUserReferral(userReferralResponse);
        }
        String id_2 = request.getId();
        String birthDate = request.getBirthDate();
        Boolean canChangeBirthDate = request.getCanChangeBirthDate();
        Boolean eReceiptResponse = request.getEReceipt();
        // A null eReceipt becomes false, while canChangeBirthDate stays a nullable Boolean.
        boolean eReceipt = eReceiptResponse != null ? ((boolean) eReceiptResponse) : false;
        String email = request.getEmail();
        String firstName = request.getFirstName();
        Gender gender = null;
        GenderResponse genderResponse = request.getGender();
        if (genderResponse != null) {
            // Only MALE and FEMALE are converted; any other constant leaves gender null.
            switch (genderResponse) {
                case MALE:
                    gender = Gender.MALE;
                    break;
                case FEMALE:
                    gender = Gender.FEMALE;
                    break;
                default:
                    break;
            }
        }
        Boolean newsAgreementResponse = request.getNewsAgreement();
        boolean newsAgreement = newsAgreementResponse != null ? newsAgreementResponse : false;
        String phone = request.getPhone();
        String infoBanner = request.getInfoBanner();
        String registrationDate = request.getRegistrationDate();

        // registrationDate comes before loyalty and the counters come after phone, so this
        // argument order must match ProfileDomainModel.
        return new ProfileDomainModel(id_2, birthDate, canChangeBirthDate, eReceipt, email, firstName, gender, registrationDate, loyalty, newsAgreement, phone, counters3, infoBanner, userReferral);
    }

    @Override
    public final Object toModel(@NotNull final Object obj) {
        return mapProfile((ProfileResponse) obj);
    }
}
