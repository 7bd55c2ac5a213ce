/*
 * Static color arithmetic on packed ARGB ints: converting CIE XYZ to sRGB, alpha-compositing one
 * color over another, and replacing a color's alpha. compositeColors computes the result alpha
 * once and hands it to compositeComponent for each of red, green and blue.
 */
package app.color;

import android.graphics.Color;

import feedback.ui.ComponentAdapter;

public abstract class ColorMath {

    public static final ThreadLocal tempValues = new ThreadLocal();

    /**
     * Expects XYZ on a 0–100 scale, hence the division by 100; the matrix gives linear RGB, each
     * channel is gamma-encoded (times 12.92 at or below 0.0031308, else 1.055·v^(1/2.4) − 0.055),
     * then scaled to 0–255 and clamped so out-of-gamut input saturates instead of wrapping.
     */
    public static int xyzToRgb(double x1, double y1, double z1) {
        double d = (3.2406d * x1) + ((-1.5372d) * y1) + ((-0.4986d) * z1);
        double d2 = 100.0d;
        double d3 = d / d2;
        double d4 = (((-0.9689d) * x1) + (1.8758d * y1) + (0.0415d * z1)) / d2;
        double d5 = ((z1 * 1.057d) + ((y1 * (-0.204d)) + (x1 * 0.0557d))) / d2;
        if (d3 > 0.0031308d) {
            d3 = (Math.pow(d3, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            d3 *= 12.92d;
        }
        if (d4 > 0.0031308d) {
            d4 = (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            d4 *= 12.92d;
        }
        if (d5 > 0.0031308d) {
            d5 = (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            d5 *= 12.92d;
        }
        int iRound = (int) Math.round(d3 * 255.0d);
        if (iRound < 0) {
            iRound = 0;
        } else if (iRound > 255) {
            iRound = 255;
        }
        int iRound2 = (int) Math.round(d4 * 255.0d);
        if (iRound2 < 0) {
            iRound2 = 0;
        } else if (iRound2 > 255) {
            iRound2 = 255;
        }
        int iRound3 = (int) Math.round(255.0d * d5);
        if (iRound3 < 0) {
            iRound3 = 0;
        } else if (iRound3 > 255) {
            iRound3 = 255;
        }
        return Color.rgb(iRound, iRound2, iRound3);
    }

    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        // The result alpha is the union of the two coverages: with fa=128 and ba=255 it is 255,
        // and two alphas of 128 give 255 − 127·127/255 = 255 − 63 = 192.
        int a = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        int r = compositeComponent(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        int g = compositeComponent(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        int b = compositeComponent(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int compositeComponent(int fgComponent, int fgAlpha, int bgComponent, int bgAlpha, int alpha) {
        // A fully transparent result has no meaningful channel value, and returning 0 avoids
        // dividing by zero below.
        if (alpha == 0) {
            return 0;
        }
        // Weights the foreground by its alpha and the background by its alpha times the
        // foreground's remaining transparency, then divides by the result alpha to un-premultiply.
        return (((fgComponent * 255) * fgAlpha) + ((bgComponent * bgAlpha) * (255 - fgAlpha))) / (alpha * 255);
    }

    public static int setAlphaComponent(int color, int alpha) {
        // Out-of-range alpha is reported through ComponentAdapter.failInvalid, and 0 is returned
        // only if that call returns.
        if (alpha < 0 || alpha > 255) {
            ComponentAdapter.failInvalid("alpha must be between 0 and 255.");
            return 0;
        }
        // Masks off the top byte and puts alpha there, leaving the RGB bits unchanged.
        return (16777215 & color) | (alpha << 24);
    }

}
