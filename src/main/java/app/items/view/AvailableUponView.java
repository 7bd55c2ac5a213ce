/*
 * Value holder pairing a count with a date string, compared and hashed by both fields.
 */
package app.items.view;

public final class AvailableUponView {
    public final int count;
    public final String date;

    public AvailableUponView(int count, String date) {
        this.count = count;
        this.date = date;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AvailableUponView) {
                AvailableUponView availableUponView = (AvailableUponView) object;
                // date is dereferenced, so a null date makes equals and hashCode throw.
                if (count == availableUponView.count && date.equals(availableUponView.date)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // For count 2 the result is the date's hash plus 62, since Integer.hashCode returns the
        // value itself.
        return date.hashCode() + (Integer.hashCode(count) * 31);
    }

    @Override
    public String toString() {
        return "AvailableUponView(count=" + count + ", date=" + date + ')';
    }
}
