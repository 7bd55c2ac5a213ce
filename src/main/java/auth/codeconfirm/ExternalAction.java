/*
 * Abstract captcha action extended by DataProcessingPolicy and SupportCall, with no members.
 */
package auth.codeconfirm;

public abstract class ExternalAction extends CaptchaAction {
}
