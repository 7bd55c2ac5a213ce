/*
 * A list entry keyed only by its title string. Both equals and hashCode use the title, so it must
 * be non-null or they throw a NullPointerException.
 */
package app.selnerex;

public final class HeaderItem extends CheckGroupWrapper {
    public final String title;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof HeaderItem) && this.title.equals(((HeaderItem) other).title);
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(title=" + this.title + ")";
    }

    public HeaderItem(String title) {
        this.title = title;
    }
}
