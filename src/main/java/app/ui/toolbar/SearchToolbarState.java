/*
 * Holds the search, scan-icon and mic listeners of a search toolbar, with value equality, hashing
 * and text output.
 */
package app.ui.toolbar;

import kotlin.jvm.functions.Function0;

public final class SearchToolbarState {

    public final Function0 searchClickListener;
    public final Function0 scanIconClickListener;
    public final Function0 micClickListener;

    public SearchToolbarState(Function0 onSearchClickListener, Function0 onScanIconClickListener, Function0 onMicClickListener) {

        this.searchClickListener = onSearchClickListener;
        this.scanIconClickListener = onScanIconClickListener;
        this.micClickListener = onMicClickListener;
    }

    /**
     * Equal only when all three listeners are equal in turn; a mismatch in any one returns false
     * at once.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SearchToolbarState)) return false;
            SearchToolbarState that = (SearchToolbarState) obj;
            if (!this.searchClickListener.equals(that.searchClickListener)) return false;
            if (!this.scanIconClickListener.equals(that.scanIconClickListener)) return false;
            if (!this.micClickListener.equals(that.micClickListener)) return false;
        }

        return true;
    }

    public final int hashCode() {
        // The always-null hint and back-icon listener still take part in the hash
        int result = this.searchClickListener.hashCode() * 961;

        // With hashes search=1, scan=2 and mic=3 the result is 31 * (961 + 2) + 3 = 29856.
        result = 31 * (result + this.scanIconClickListener.hashCode());

        result = result + this.micClickListener.hashCode();

        return result;
    }

    /**
     * The output is labelled SearchToolbarViewModel and prints the hint and back-icon listener as
     * literal nulls, since this class stores neither.
     */
    public final String toString() {
        return "SearchToolbarViewModel(hint=null" +
                ", onSearchClickListener=" + this.searchClickListener +
                ", onBackIconClickListener=null" +
                ", onScanIconClickListener=" + this.scanIconClickListener +
                ", onMicClickListener=" + this.micClickListener +
                ")";
    }
}
