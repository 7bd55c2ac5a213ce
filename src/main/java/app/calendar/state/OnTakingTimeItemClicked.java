/*
 * Immutable schedule click action carrying an int id, compared and hashed by that id.
 */
package app.calendar.state;

final public class OnTakingTimeItemClicked extends ScheduleClickAction {

    public final int id;

    public OnTakingTimeItemClicked(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnTakingTimeItemClicked other)) return false;
        return (id == other.id);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public String toString() {
        // The closing ')' is a char, and string concatenation appends it as one character, giving
        // the same text as the string form used elsewhere.
        return "OnTakingTimeItemClicked(id=" + id + ')';
    }

}
