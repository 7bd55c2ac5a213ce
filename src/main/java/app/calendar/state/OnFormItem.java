/*
 * Immutable FormItemEvent carrying a DosageForm value; two events are equal when they hold the
 * identical form reference.
 */
package app.calendar.state;

import app.selnerex.enums.DosageForm;

final public class OnFormItem extends FormItemEvent {

    public final DosageForm form;

    public OnFormItem(DosageForm form) {
        this.form = form;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnFormItem other)) return false;
        // The == test compares references, not equals, so it matches objects that hold the same
        // DosageForm instance.
        return (form == other.form);
    }

    @Override
    public int hashCode() {
        return form.hashCode();
    }

    @Override
    public String toString() {
        return "OnFormItem(form=" + form + ")";
    }

}
