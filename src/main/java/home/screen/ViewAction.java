/*
 * Abstract, memberless home-screen base over app.sheet.ViewAction, sharing its simple name.
 */
package home.screen;

public abstract class ViewAction extends app.sheet.ViewAction {
}
