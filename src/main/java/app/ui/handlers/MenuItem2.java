/*
 * Immutable pair of a title and a MedicineAction with value equality: two items are equal only
 * when their titles are equal and their actions are the same constant, and hashCode mixes both
 * with a multiplier of 31. Both fields must be non-null, as equals and hashCode dereference them.
 */
package app.ui.handlers;

public final class MenuItem2 {

    public final String title;

    public final MedicineAction type;

    public MenuItem2(String title, MedicineAction type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MenuItem2)) {
            return false;
        }

        MenuItem2 that = (MenuItem2) obj;

        return this.title.equals(that.title) && this.type == that.type;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Item(" +
                "title=" + title +
                ", type=" + type +
                ')';
    }
}
