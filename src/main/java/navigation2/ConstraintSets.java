/*
 * Holds three fixed maps from onboarding step keys to tooltip settings. Each setting has a
 * placement above or below and a list of targets, and each target is a view id, a float and a tail
 * position. defaultConstraints has six keys, profileConstraints three and editAddressConstraints
 * one. Looking up a key that is not listed returns null.
 */
package navigation2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.onboarding.TooltipPlacement;
import onboarding.model.OnboardingTarget;
import onboarding.model.OnboardingViewSettings;
import onboarding.model.TailPosition;
import ru.zenvenix.R;

public abstract class ConstraintSets {
    /**
     * Only the search step has two targets, R.id.search_scan_overlay and R.id.nav_root_categories;
     * profile is the only entry here placed ABOVE. Kotlin mapOf iterates entries in the order they
     * are listed.
     */
    public static final Map<String, OnboardingViewSettings> defaultConstraints = MapsKt.mapOf(new Pair[]{new Pair("obtainingMethod", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.pickup_delivery_container, 6.0f, TailPosition.CENTER)))), new Pair("search", new OnboardingViewSettings(TooltipPlacement.BELOW, Arrays.asList(new OnboardingTarget(R.id.search_scan_overlay, 6.0f, TailPosition.CENTER), new OnboardingTarget(R.id.nav_root_categories, 0.0f, TailPosition.CENTER)))), new Pair("loyaltyCard", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.bonus_card, 6.0f, TailPosition.LEFT)))), new Pair("myOrders", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.cv_orders, 6.0f, TailPosition.RIGHT)))), new Pair("favorites", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.cv_favorites, 6.0f, TailPosition.RIGHT)))), new Pair("profile", new OnboardingViewSettings(TooltipPlacement.ABOVE, Collections.singletonList(new OnboardingTarget(R.id.nav_profile, 0.0f, TailPosition.CENTER))))});
    /**
     * medicationReminder is placed ABOVE; personalData uses a negative float, as editAddress does
     * below.
     */
    public static final Map<String, OnboardingViewSettings> profileConstraints = MapsKt.mapOf(new Pair("personalData", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.toolbar_profile, -6.0f, TailPosition.CENTER)))), new Pair("referralProgram", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.referral, 6.0f, TailPosition.CENTER)))), new Pair("medicationReminder", new OnboardingViewSettings(TooltipPlacement.ABOVE, Collections.singletonList(new OnboardingTarget(R.id.lr_medication_reminder, 6.0f, TailPosition.CENTER)))));
    /**
     * singletonMap gives an immutable one-entry map.
     */
    public static final Map<String, OnboardingViewSettings> editAddressConstraints = Collections.singletonMap("editAddress", new OnboardingViewSettings(TooltipPlacement.BELOW, Collections.singletonList(new OnboardingTarget(R.id.ll_container, -6.0f, TailPosition.RIGHT))));
}
