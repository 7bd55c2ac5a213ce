/*
 * Payment states, each paired with a string resource for its label and a color resource for
 * display.
 */
package app.orders;

import ru.zenvenix.R;

public enum PaymentStatus {
    PAID(R.string.paid, R.color.success_700),
    NOT_PAID(R.string.not_paid, R.color.error_800);

    public final int colorRes;
    public final int titleRes;

    PaymentStatus(int titleRes, int colorRes) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }
}
