/*
 * Mutable holder for a scroll target's bundle, index, fraction, direction and offset, plus a
 * helper that gives the index just beyond the visible items.
 */
package app.lazylayout;

import java.util.List;

import lazycore.BundlesTitle;

import app.collections2.ListUtils;

public final class ScrollTarget {
    public BundlesTitle bundle;
    public int index;
    public float fraction;
    public boolean reverse;
    public int offset;

    public static int adjacentIndex(CheckoutCartContinuation checkoutCartContinuation, boolean z) {
        // true gives last visible index + 1, false gives first visible index - 1; e.g. visible
        // 5..9 gives 10 or 4, and -1 at the very top.
        if (z) {
            return ((BuyOneClickContinuation) ListUtils.last((List) checkoutCartContinuation.visibleItems)).index + 1;
        }
        return ((BuyOneClickContinuation) ListUtils.first((List) checkoutCartContinuation.visibleItems)).index - 1;
    }
}
