/*
 * Wraps a RatingState as a chat list item with no position. Equals, hashCode and toString delegate
 * to the state, so entries are equal exactly when their states are, and a null state makes equals
 * and hashCode throw.
 */
package chat.entry;

import rating.RatingState;

public final class RatingEntry extends ChatItem {
    public final RatingState state;

    public RatingEntry(RatingState ratingState) {
        this.state = ratingState;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RatingEntry) {
                return this.state.equals(((RatingEntry) obj).state);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "RatingEntry(state=" + this.state + ')';
    }
}
