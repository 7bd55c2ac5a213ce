/*
 * Abstract view action for the code-confirm screen, extended by GetCaptchaToken, InputCode and
 * AuthAction.
 */
package auth.codeconfirm;

import app.sheet.ViewAction;

public abstract class CodeConfirmAction extends ViewAction {
}
