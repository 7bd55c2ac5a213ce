/*
 * Abstract SearchAction subtype extended by OnMedicineClick and OnAddMedicineClick.
 */
package app.calendar.state;

abstract public class ProductClickAction extends SearchAction {}
