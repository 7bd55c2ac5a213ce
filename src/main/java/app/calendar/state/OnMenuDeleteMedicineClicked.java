/*
 * Immutable reminder-menu action carrying a long item id, named itemId rather than reminderId,
 * with equality and hashing on it.
 */
package app.calendar.state;

final public class OnMenuDeleteMedicineClicked extends ReminderMenuAction {

    public final long itemId;

    public OnMenuDeleteMedicineClicked(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnMenuDeleteMedicineClicked other)) return false;
        return (itemId == other.itemId);
    }

    @Override
    public int hashCode() {
        // Item id 1L << 32 hashes to 1, because the high word is XORed into the low word.
        return Long.hashCode(itemId);
    }

    @Override
    public String toString() {
        return "OnMenuDeleteMedicineClicked(itemId=" + itemId + ")";
    }

}
