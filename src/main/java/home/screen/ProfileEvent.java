/*
 * Abstract, memberless base for profile events, one level below BaseEvent.
 */
package home.screen;

public abstract class ProfileEvent extends BaseEvent {
}
