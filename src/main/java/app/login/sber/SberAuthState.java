/*
 * Enum of three states, not started and two in-progress modes, with no fields.
 */
package app.login.sber;

public enum SberAuthState {
    NOT_STARTED,
    IN_PROGRESS_SID,
    IN_PROGRESS_CUSTOM_TAB
}
