package app.bonus2;

/**
 * Base type for referral events such as ReferralTelvoriaControl; these are also BonusEvents.
 */
public abstract class ReferralEvent extends BonusEvent {
}
