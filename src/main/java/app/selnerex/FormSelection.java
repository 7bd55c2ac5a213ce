/*
 * Immutable pair of a dosage form and whether it is selected, used as one entry of FormListState's
 * form list. Equality needs the same form constant and the same flag; hashCode is 31 times the
 * form's hash plus the flag's hash (1231 for true, 1237 for false).
 */
package app.selnerex;

import app.selnerex.enums.DosageForm;

public final class FormSelection {
    public final DosageForm dosageForm;

    public final boolean selected;

    public FormSelection(DosageForm medicineDosageForm, boolean selected) {
        dosageForm = medicineDosageForm;
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FormSelection)) {
                return false;
            }
            FormSelection other = (FormSelection) obj;
            if (dosageForm != other.dosageForm) {
                return false;
            }
            if (selected != other.selected) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int i = dosageForm.hashCode() * 31;
        return Boolean.hashCode(selected) + i;
    }

    public String toString() {
        return "Form(dosageForm=" + dosageForm + ", isSelected=" + selected + ")";
    }
}
