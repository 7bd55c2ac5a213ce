/*
 * Carries the weight adjustment that FontLoader.resolve adds to each requested weight, where 0 and
 * Integer.MAX_VALUE mean no change. Instances are equal and hash alike exactly when their
 * adjustments match.
 */
package app.font;

import app.log.DebugLog;

public final class FontWeightInterceptor implements FontInterceptor {
    public final int fontWeightAdjustment;

    public FontWeightInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    public boolean equals(Object other) {
        return (other instanceof FontWeightInterceptor) && this.fontWeightAdjustment == ((FontWeightInterceptor) other).fontWeightAdjustment;
    }

    public int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public String toString() {
        return DebugLog.buildIntChar(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
