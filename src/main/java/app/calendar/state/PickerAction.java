/*
 * Abstract ViewEffect base for picker effects such as ShowAdmissionTime.
 */
package app.calendar.state;

import app.sheet.ViewEffect;

abstract public class PickerAction extends ViewEffect {}
