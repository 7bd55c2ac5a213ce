/*
 * Lists six dialog kinds. Their declared order sets each one's ordinal.
 */
package app.dialogs;

public enum DialogKind {
    BANNERS_BOTTOM_SHEET,
    SELECT_DELIVERY_DIALOG,
    UPDATE_APP_DIALOG,
    BONUS_PROGRAM,
    REFERRAL_INFO,
    PROMOTION_POPUP;

    DialogKind() {
    }
}
