/*
 * Maps each referral status to a text color resource and a background color resource.
 */
package app.dispatch3;

import ru.zenvenix.R;

public enum ReferralStatusStyle {
	ACTIVE(R.color.grey_1200, R.color.referral_primary), INACTIVE(R.color.grey_800, R.color.grey_500);

	public final int backgroundColorRes;
	public final int textColorRes;

	/**
	 * The text color comes first, in the reverse of the field order, so ACTIVE has text grey_1200
	 * on a referral_primary background.
	 */
	ReferralStatusStyle(int textColorRes, int backgroundColorRes) {
		this.textColorRes = textColorRes;
		this.backgroundColorRes = backgroundColorRes;
	}
}
