/*
 * List-backed home-screen item. Equality and the hash delegate entirely to the wrapped list, so
 * two Orders with equal lists are interchangeable.
 */
package app.ui.model;

import java.util.ArrayList;

/**
 * Home-screen item wrapping a list, with getPriority() fixed at -100.
 */
public final class Orders extends Prioritized {
    public final ArrayList list;

    public Orders(ArrayList list) {
        this.list = list;
    }

    @Override
    public int getPriority() {
        return -100;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Orders) {
                Orders other = (Orders) obj;
                // list must be non-null, because both equals and hashCode dereference it.
                if (list.equals(other.list)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return list.hashCode();
    }

    public String toString() {
        return "Orders(list=" + list + ")";
    }
}
