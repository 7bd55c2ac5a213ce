/*
 * Captures every argument of one CoroutineHelper.renderWithKeys call so it can run later as a
 * Function2 of composer and changed value. It holds the same values as RenderBlock plus a
 * ScrollEffect. The incoming changed argument is only type-checked. The call uses the captured
 * changed flags with bit 0 set, passed through Qualifiers.changedFlags.
 */
package app.lazylayout;

import app.ui.transform.Modifier;

import app.ui.transform.DeliveryType;

import app.compose.layout.FeedbackConfig;

import app.compose.layout.StateObserverListener;

import timer.ScrollSettings;

import app.serial.SuspendFunction2;

import app.serial.Function2;

import app.callbacks2.Composer;

import runtime.Qualifiers;

import lazylist.CoroutineHelper;

import gestures.ScrollEffect;

import kotlin.Unit;

public final class RenderBlockWithKeys implements Function2 {
    public final Modifier modifier;
    public final LazyListOwner lazyOwner;
    public final FeedbackConfig feedbackConfig;
    public final StateObserverListener observer;
    public final DeliveryType deliveryType;
    public final ScrollSettings scrollSettings;
    public final boolean enabled;
    /**
     * Passed to renderWithKeys between enabled and content, matching that call's parameter order.
     */
    public final ScrollEffect scrollEffect;
    public final SuspendFunction2 content;
    /**
     * The caller's changed flags captured at creation; they replace whatever value invoke
     * receives.
     */
    public final int changed;

    public RenderBlockWithKeys(Modifier modifier, LazyListOwner lazyOwner, FeedbackConfig feedbackConfig, StateObserverListener observer, DeliveryType deliveryType, ScrollSettings scrollSettings, boolean enabled, ScrollEffect scrollEffect, SuspendFunction2 content, int changed) {
        this.modifier = modifier;
        this.lazyOwner = lazyOwner;
        this.feedbackConfig = feedbackConfig;
        this.observer = observer;
        this.deliveryType = deliveryType;
        this.scrollSettings = scrollSettings;
        this.enabled = enabled;
        this.scrollEffect = scrollEffect;
        this.content = content;
        this.changed = changed;
    }

    @Override // app.serial.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).getClass();
        int $changed = Qualifiers.changedFlags(this.changed | 1);
        CoroutineHelper.renderWithKeys(this.modifier, this.lazyOwner, this.feedbackConfig, this.observer, this.deliveryType, this.scrollSettings, this.enabled, this.scrollEffect, this.content, $composer, $changed);
        return Unit.INSTANCE;
    }
}
