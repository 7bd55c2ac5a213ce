package navigation2;

import java.util.Collections;
import java.util.Map;

import app.collections2.SetUtil;
import app.onboarding.TooltipPlacement;
import app.util.AppUtils;
import onboarding.model.OnboardingTarget;
import onboarding.model.OnboardingViewSettings;
import onboarding.model.TailPosition;
import base.ColoredText;
import ru.zenvenix.R$id;

/**
 * Onboarding tooltip settings by step key: placement, then the target views with their float and
 * tail position.
 */
public abstract class ConstraintSets {
    /**
     * Main-screen steps; "search" alone points at two targets, and "profile" is the only step
     * placed above.
     */
    public static final Object defaultConstraints = SetUtil.mapOf(new ColoredText[]{new ColoredText("obtainingMethod", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.pickup_delivery_container, 6.0f, TailPosition.CENTER)))), new ColoredText("search", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.listOfArray(new OnboardingTarget(R$id.search_scan_overlay, 6.0f, TailPosition.CENTER), new OnboardingTarget(R$id.nav_root_categories, 0.0f, TailPosition.CENTER)))), new ColoredText("loyaltyCard", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.bonus_card, 6.0f, TailPosition.LEFT)))), new ColoredText("myOrders", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.cv_orders, 6.0f, TailPosition.RIGHT)))), new ColoredText("favorites", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.cv_favorites, 6.0f, TailPosition.RIGHT)))), new ColoredText("profile", new OnboardingViewSettings(TooltipPlacement.ABOVE, AppUtils.singletonListOf(new OnboardingTarget(R$id.nav_profile, 0.0f, TailPosition.CENTER))))});
    /**
     * Profile-screen steps; only "medicationReminder" is placed above its target.
     */
    public static final Object profileConstraints = SetUtil.mapOf(new ColoredText("personalData", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.toolbar_profile, -6.0f, TailPosition.CENTER)))), new ColoredText("referralProgram", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.referral, 6.0f, TailPosition.CENTER)))), new ColoredText("medicationReminder", new OnboardingViewSettings(TooltipPlacement.ABOVE, AppUtils.singletonListOf(new OnboardingTarget(R$id.lr_medication_reminder, 6.0f, TailPosition.CENTER)))));
    /**
     * A single fixed step; Collections.singletonMap cannot be changed after creation.
     */
    public static final Map editAddressConstraints = Collections.singletonMap("editAddress", new OnboardingViewSettings(TooltipPlacement.BELOW, AppUtils.singletonListOf(new OnboardingTarget(R$id.ll_container, -6.0f, TailPosition.RIGHT))));
}
