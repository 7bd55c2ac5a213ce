/*
 * Abstract ViewAction base for reminder menu actions such as OnMenuClicked.
 */
package app.calendar.state;

import app.sheet.ViewAction;

abstract public class ReminderMenuAction extends ViewAction {}
