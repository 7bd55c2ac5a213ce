/*
 * Immutable picker effect carrying an int id; two effects match when their ids are equal.
 */
package app.calendar.state;

final public class ShowDurationIntervalPicker extends PickerAction {

    public final int id;

    public ShowDurationIntervalPicker(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so the instanceof test excludes a ShowAdmissionTime even when its id
        // is equal.
        if (!(o instanceof ShowDurationIntervalPicker other)) return false;
        return (id == other.id);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public String toString() {
        return "ShowDurationIntervalPicker(id=" + id + ")";
    }

}
