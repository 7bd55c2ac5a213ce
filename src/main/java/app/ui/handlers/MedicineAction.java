/*
 * Four menu actions; MenuItem2 pairs each with a display title.
 */
package app.ui.handlers;

public enum MedicineAction {
    DELETE_MEDICINE,
    TO_MEDICINE_DETAILS,

    CHANGE_MEDICINE_SCHEDULE,

    CHANGE_MEDICINE_DOSAGE_FORM
}
