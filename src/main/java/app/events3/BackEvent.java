/*
 * Navigation result with no payload; every BackEvent equals every other and hashes to 0.
 */
package app.events3;

public final class BackEvent extends NavigationResult {
    public boolean equals(Object object) {
        return this == object || object instanceof BackEvent;
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "Back(result=null)";
    }
}
