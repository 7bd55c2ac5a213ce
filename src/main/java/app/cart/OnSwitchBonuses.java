/*
 * User action carrying the new state of the bonuses switch. Equality compares the single flag, and
 * the text form shows it.
 */
package app.cart;

public final class OnSwitchBonuses extends CartUserAction {
    public final boolean newValue;

    public OnSwitchBonuses(boolean newValue) {
        this.newValue = newValue;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSwitchBonuses)) {
            return false;
        }
        return this.newValue == ((OnSwitchBonuses) other).newValue;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which is consistent with equals
        // on the flag.
        return Boolean.hashCode(this.newValue);
    }

    public String toString() {
        return "OnSwitchBonuses(newValue=" + this.newValue + ")";
    }
}
