/*
 * Abstract FormAction subtype; OnFormItemClicked extends it to carry a chosen DosageUnit.
 */
package app.calendar.state;

abstract public class FormItemAction extends FormAction {}
