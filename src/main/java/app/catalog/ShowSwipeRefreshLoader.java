/*
 * UI event carrying one loading flag, with equality on that flag. Boolean.hashCode gives 1231 for
 * true and 1237 for false, so there are only two distinct values: every true event equals every
 * other true event.
 */
package app.catalog;

public final class ShowSwipeRefreshLoader extends CatalogUiEvent {
    public final boolean isLoading;

    public ShowSwipeRefreshLoader(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowSwipeRefreshLoader) {
                ShowSwipeRefreshLoader other = (ShowSwipeRefreshLoader)obj;
                if (isLoading == other.isLoading) {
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
        return Boolean.hashCode(isLoading);
    }

    @Override
    public final String toString() {
        return "ShowSwipeRefreshLoader(isLoading=" + isLoading + ")";
    }
}
