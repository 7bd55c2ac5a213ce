/*
 * Immutable three-part key with value equality, usable as a hash key.
 */
package app.search.model;

import java.util.Objects;

import app.search.term.Category2;
import app.search.term.Identifier;

public final class CompoundKey {
    public final Identifier left;
    public final Category2 right;
    public final Identifier middle;

    public CompoundKey(Identifier left, Identifier middle, Category2 right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CompoundKey)) {
            return false;
        }
        CompoundKey compoundKey = (CompoundKey) obj;
        // left and right must be non-null, since equals is called on them directly; middle may be
        // null and is compared null-safely.
        if (this.left.equals(compoundKey.left) && Objects.equals(this.middle, compoundKey.middle) && this.right.equals(compoundKey.right)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // XOR ignores order, so swapping left and middle gives the same hash, while equal keys
        // still hash equally.
        return this.left.hashCode() ^ Objects.hashCode(this.middle) ^ this.right.hashCode();
    }

    public final String toString() {
        // right is printed by its name field, giving for example [ a , null : b ].
        return "[ " + this.left + " , " + this.middle + " : " + this.right.name + " ]";
    }
}
