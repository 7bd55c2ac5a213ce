/*
 * Abstract ViewEffect base for list effects; it declares no members.
 */
package app.calendar.state;

import app.sheet.ViewEffect;

abstract public class ListAction extends ViewEffect {}
