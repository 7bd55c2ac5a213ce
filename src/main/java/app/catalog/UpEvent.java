/*
 * Catalog event carrying one isTop flag, with equality and hash taken from that flag. Every event
 * with the same flag is equal to every other, and toString prints it as Up(isTop=...).
 */
package app.catalog;

public final class UpEvent extends CatalogEvent {
    public final boolean isTop;

    public UpEvent(boolean isTop) {
        this.isTop = isTop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpEvent) {
                UpEvent other = (UpEvent)obj;
                if (isTop == other.isTop) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isTop);
    }

    @Override
    public final String toString() {
        return "Up(isTop=" + isTop + ")";
    }
}
