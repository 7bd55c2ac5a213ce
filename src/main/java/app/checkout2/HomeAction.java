/*
 * Abstract screen action grouping home actions such as OpenOrder and SelectShippingMethod.
 */
package app.checkout2;

public abstract class HomeAction extends ScreenAction {
}
