/*
 * Defaults for lazy lists: a static empty layout state built once when the class loads, and a
 * composable helper that restores or creates a LazyListOwner through saved state. rememberOwner
 * keeps its initial-value factory with the composer's rememberedValue and updateRememberedValue.
 * It then hands that factory, with LazyListOwner.SAVER, to Saveables.rememberSaved.
 */
package app.lazylayout;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import timer.ScheduleOptionItem;

import kotlin.collections.EmptyList;

import app.paging.DefaultCallback;

import app.util2.ScaleInfo;

import app.util2.SizeConstraints;

import defaults.ExceptionHandler;

import app.serial.Callback;

import app.callbacks2.Composer;

import app.callbacks2.ComposerImpl;

import runtime.ComposerSentinel;

import saving.StateSaver;

import saveable.Saveables;

public abstract class LazyLayoutDefaults {
    public static final CheckoutCartContinuation DEFAULT_STATE;

    static {
        // DEFAULT_STATE is built from an empty measure result, an empty item list, vertical
        // orientation and zero or false values elsewhere.
        EmptyLazyLayoutInfo emptyLazyLayoutInfo = new EmptyLazyLayoutInfo();
        CoroutineScope CoroutineScope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        ScaleInfo dispatcher = ExceptionHandler.createDefault();
        long j2 = SizeConstraints.create(0, 0, 15);
        EmptyList emptyList = EmptyList.INSTANCE;
        ScheduleOptionItem scheduleOptionItem = ScheduleOptionItem.Vertical;
        DEFAULT_STATE = new CheckoutCartContinuation(null, 0, false, 0.0f, emptyLazyLayoutInfo, 0.0f, false, CoroutineScope, dispatcher, j2, emptyList, 0, 0, 0, scheduleOptionItem, 0, 0);
    }

    public static LazyListOwner rememberOwner(Composer $this$rememberOwner$iv) {
        Object[] objArr = new Object[0];
        StateSaver saver = LazyListOwner.SAVER;
        boolean zChanged = ((ComposerImpl) $this$rememberOwner$iv).changed(0) | ((ComposerImpl) $this$rememberOwner$iv).changed(0);
        ComposerImpl $composer = (ComposerImpl) $this$rememberOwner$iv;
        Object cached = $composer.rememberedValue();
        // A new factory is made only when the composer reports a change or nothing has been
        // remembered yet (the EMPTY sentinel); otherwise the cached one is reused across
        // recompositions.
        if (zChanged || cached == ComposerSentinel.EMPTY) {
            cached = new DefaultCallback(14);
            $composer.updateRememberedValue(cached);
        }
        // The saved value is cast to LazyListOwner, so both the factory and SAVER must produce
        // that type.
        return (LazyListOwner) Saveables.rememberSaved(objArr, saver, (Callback) cached, $composer, 0);
    }
}
