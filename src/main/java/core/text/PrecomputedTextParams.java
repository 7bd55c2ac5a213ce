/*
 * Value object holding the inputs for laying out precomputed text: a TextPaint, a direction
 * heuristic, a break strategy and a hyphenation frequency. It can be built from these parts or
 * copied from a platform PrecomputedText.Params. The paint is held by reference, so later changes
 * to it alter what equals, hashCode and toString report.
 */
package core.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    /**
     * The break strategy and the hyphenation frequency are both stored unchanged.
     */
    public PrecomputedTextParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; null or any other type ends at false.
        if (obj != this) {
            if (obj instanceof PrecomputedTextParams) {
                PrecomputedTextParams precomputedTextParams = (PrecomputedTextParams) obj;
                TextPaint textPaint2 = precomputedTextParams.textPaint;
                // The cheap int fields are checked first. The paint is then compared attribute by
                // attribute: floats with ==, font feature settings with the null-safe
                // TextUtils.equals, and typeface null-safely. The direction heuristic is compared
                // by reference.
                if (this.breakStrategy == precomputedTextParams.breakStrategy && this.hyphenationFrequency == precomputedTextParams.hyphenationFrequency) {
                    TextPaint textPaint = this.textPaint;
                    if (textPaint.getTextSize() == textPaint2.getTextSize() && textPaint.getTextScaleX() == textPaint2.getTextScaleX()
                            && textPaint.getTextSkewX() == textPaint2.getTextSkewX() && textPaint.getLetterSpacing() == textPaint2.getLetterSpacing()
                            && TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings())
                            && textPaint.getFlags() == textPaint2.getFlags() && textPaint.getTextLocales().equals(textPaint2.getTextLocales())
                            && (textPaint.getTypeface() == null ? textPaint2.getTypeface() == null
                            : textPaint.getTypeface().equals(textPaint2.getTypeface())) && this.textDirection == precomputedTextParams.textDirection) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextPaint textPaint = this.textPaint;
        // Hashes the paint attributes that equals compares, minus font feature settings, plus the
        // direction and the two int settings.
        return Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency)});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        StringBuilder sb2 = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sb2.append(textPaint.getTextSize());
        sb.append(sb2.toString());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        // elegantTextHeight and variation settings are printed for reference but play no part in
        // equals or hashCode.
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values straight out of an existing platform Params, with no builder step.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
