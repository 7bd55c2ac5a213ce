/*
 * Abstract, memberless layer between ViewAction and concrete screen actions such as ContactMethod.
 */
package home.screen;

public abstract class ScreenAction extends ViewAction {
}
