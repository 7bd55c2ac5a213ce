/*
 * Abstract view effect extended by ShowCaptcha and ExternalAction, adding no members.
 */
package auth.codeconfirm;

import app.sheet.ViewEffect;

public abstract class CaptchaAction extends ViewEffect {
}
