/*
 * Abstract ViewAction base, separate from FormAction, that OnFormItem extends.
 */
package app.calendar.state;

import app.sheet.ViewAction;

abstract public class FormItemEvent extends ViewAction {}
