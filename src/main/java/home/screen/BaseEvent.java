/*
 * Abstract, memberless root for this package's events, built on app.sheet.ViewEffect.
 */
package home.screen;

public abstract class BaseEvent extends app.sheet.ViewEffect {
}
