/*
 * Holds a count and a date string; equality and hash use both.
 */
package app.domain;

public final class AvailableUpon {

    public final int count;
    public final String date;

    public AvailableUpon(int count, String date) {
        this.count = count;
        this.date = date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AvailableUpon) {
                AvailableUpon obj = (AvailableUpon) other;
                // The date is dereferenced, so a null date throws NullPointerException here and in
                // hashCode.
                return this.count == obj.count && this.date.equals(obj.date);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, count 2 with date "d" gives "d".hashCode() + 62.
        return this.date.hashCode() + 31 * Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "AvailableUpon(count=" + this.count + ", date=" + this.date + ")";
    }

}
