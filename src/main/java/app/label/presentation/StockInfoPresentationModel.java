/*
 * Display data for stock information: formatted text plus an int color, compared by value.
 */
package app.label.presentation;

import app.state4.FormattedText;

public final class StockInfoPresentationModel {

    public final int color;

    public final FormattedText text;

    public StockInfoPresentationModel(FormattedText text, int color) {
        this.text = text;
        this.color = color;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockInfoPresentationModel)) {
            return false;
        }
        StockInfoPresentationModel stockInfoPresentationModel = (StockInfoPresentationModel) other;
        // Text uses equals, so a null text throws here, while color is compared as a plain int.
        return this.text.equals(stockInfoPresentationModel.text) && this.color == stockInfoPresentationModel.color;
    }

    public int hashCode() {
        // Text hash times 31 plus the color, so text hash 2 and color 5 give 67; it covers exactly
        // the fields equals checks.
        return Integer.hashCode(this.color) + (this.text.hashCode() * 31);
    }

    public String toString() {
        return "StockInfoPresentationModel(text=" + this.text + ", color=" + this.color + ")";
    }
}
