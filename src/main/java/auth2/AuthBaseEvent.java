/*
 * Abstract auth event type that adds nothing to its AuthEvent parent.
 */
package auth2;

public abstract class AuthBaseEvent extends AuthEvent {
}
