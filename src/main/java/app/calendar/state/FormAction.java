/*
 * Abstract ViewAction base for form actions; OnDosageChanged and FormItemAction extend it.
 */
package app.calendar.state;

import app.sheet.ViewAction;

abstract public class FormAction extends ViewAction {}
