/*
 * Immutable pairing of a background color with a bonus model, compared field by field. Both fields
 * must be non-null, because equals and hashCode call methods on them without null checks.
 */
package bonuses;

import app.state4.ColorValue2;

public final class BonusesActiveDomainModel {
    public final ColorValue2 bgColor;
    public final BonusDomainModel item;

    public BonusesActiveDomainModel(ColorValue2 bgColor, BonusDomainModel item) {
        this.bgColor = bgColor;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BonusesActiveDomainModel) {
                BonusesActiveDomainModel that = (BonusesActiveDomainModel) other;
                if (this.bgColor.equals(that.bgColor) && this.item.equals(that.item)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the usual 31-multiplier combination, bgColor hash times 31 plus item hash, so swapping
     * the values changes the result.
     */
    @Override
    public int hashCode() {
        int result = this.bgColor.hashCode();
        result = result * 31 + this.item.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BonusesActiveDomainModel(bgColor=" + this.bgColor + ", item=" + this.item + ")";
    }
}
