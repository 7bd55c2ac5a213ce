/*
 * Immutable picker effect carrying an int id, equal and hashed by that id.
 */
package app.calendar.state;

final public class ShowAdmissionTime extends PickerAction {

    public final int id;

    public ShowAdmissionTime(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShowAdmissionTime other)) return false;
        return (id == other.id);
    }

    @Override
    public int hashCode() {
        // Id 0 hashes to 0, because Integer.hashCode returns its argument.
        return Integer.hashCode(id);
    }

    @Override
    public String toString() {
        return "ShowAdmissionTime(id=" + id + ")";
    }

}
