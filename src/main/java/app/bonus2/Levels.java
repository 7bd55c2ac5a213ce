/*
 * Singleton route to the levels screen; every instance equals every other and shares one fixed
 * hash code.
 */
package app.bonus2;

public final class Levels extends BonusRoute {
    public static final Levels INSTANCE = new Levels();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Levels;
    }

    public final int hashCode() {
        return -1861159820;
    }

    public final String toString() {
        return "Levels";
    }
}
