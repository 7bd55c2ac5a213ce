/*
 * Abstract subtype of CodeConfirmAction that adds no members of its own.
 */
package auth.codeconfirm;

public abstract class AuthAction extends CodeConfirmAction {
}
