/*
 * Abstract ViewAction base without members, extended by the taken and suspend click events.
 */
package app.calendar.state;

import app.sheet.ViewAction;

public abstract class ReminderEvent extends ViewAction {
}
