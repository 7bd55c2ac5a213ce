/*
 * Abstract auth effect type that NativeAuthEvent and WebViewEvent extend.
 */
package auth2;

public abstract class AuthScreenEvent extends AuthBaseAction {
}
