/*
 * Abstract ViewEffect base extended by ProductNameForm and ProductSchedule.
 */
package app.calendar.state;

import app.sheet.ViewEffect;

abstract public class ProductAction extends ViewEffect {}
