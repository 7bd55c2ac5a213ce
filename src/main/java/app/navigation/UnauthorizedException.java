/*
 * Checked exception whose fixed message says the action needs an authorized user.
 */
package app.navigation;

public final class UnauthorizedException extends Exception {

    public UnauthorizedException() {
        super("User must be authorized for this action");
    }
}
