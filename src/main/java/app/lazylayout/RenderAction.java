/*
 * Stores every argument of a lazy-list render call so it can be run again with a new composer.
 * invoke recomputes both flag ints through ComposeFlags.updateChangedFlags, with bit 1 ORed into
 * changed first. It then calls ExceptionHandler.render with the stored values.
 */
package app.lazylayout;

import app.callbacks2.ComposeFlags;
import app.callbacks2.Composer;

import app.compose.layout.ContentPadding;
import app.compose.layout.SpacingArrangement;

import app.ui.transform.AlignmentRule;
import app.ui.transform.Modifier;

import app.functions.Function2;
import app.functions.SuspendFunction2;

import kotlin.Unit;

import app.scroll.LayoutOption;

import timer.FlingBehavior;

import app.handlers.ExceptionHandler;

/**
 * Called as a two-argument function taking a Composer and an Integer; the Integer only has to be
 * non-null.
 */
public final class RenderAction implements Function2 {
    public final Modifier modifier;
    public final LazyListOwner state;
    public final ContentPadding contentPadding;
    public final FlingBehavior flingBehavior;
    public final boolean enabled;
    public final LayoutOption option;
    public final AlignmentRule alignment;
    public final SpacingArrangement arrangement;
    public final SuspendFunction2 content;
    /**
     * The changed bitmask from the original call; 1 is ORed in before recomputing, while
     * defaultFlags is recomputed as is.
     */
    public final int changed;
    public final int defaultFlags;

    public RenderAction(Modifier modifier, LazyListOwner lazyListOwner, ContentPadding contentPadding, FlingBehavior flingBehavior, boolean enabled, LayoutOption option, AlignmentRule alignment, SpacingArrangement arrangement, SuspendFunction2 suspendFunction2, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.state = lazyListOwner;
        this.contentPadding = contentPadding;
        this.flingBehavior = flingBehavior;
        this.enabled = enabled;
        this.option = option;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.content = suspendFunction2;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int k = ComposeFlags.updateChangedFlags(this.changed | 1);
        int k2 = ComposeFlags.updateChangedFlags(this.defaultFlags);
        ExceptionHandler.render(this.modifier, this.state, this.contentPadding, this.flingBehavior, this.enabled, this.option, this.alignment, this.arrangement, this.content, composer, k, k2);
        // Always returns Unit after rendering.
        return Unit.INSTANCE;
    }
}
