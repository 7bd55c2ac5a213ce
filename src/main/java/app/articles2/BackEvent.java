/*
 * Singleton back action: every BackEvent equals every other, so INSTANCE serves all uses.
 */
package app.articles2;

public final class BackEvent extends ArticleDetailsAction {
    public static final BackEvent INSTANCE = new BackEvent();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean isBackEvent = object instanceof BackEvent;
        if (!isBackEvent) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which treats every BackEvent as equal.
        return -2045867619;
    }

    @Override
    public final String toString() {
        return "Back";
    }
}
