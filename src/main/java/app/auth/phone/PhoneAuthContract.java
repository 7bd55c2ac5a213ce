/*
 * Phone-auth callback type that adds nothing to AuthCallback's methods.
 */
package app.auth.phone;

import app.navigation.AuthCallback;

public interface PhoneAuthContract extends AuthCallback {
}
