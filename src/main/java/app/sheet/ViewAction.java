package app.sheet;

/**
 * Common supertype of the events a screen hands to its view model's onAction.
 */
public abstract class ViewAction {
}
