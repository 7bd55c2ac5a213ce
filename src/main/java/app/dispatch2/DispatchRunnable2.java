/*
 * Runs one of many unrelated deferred actions, chosen by an integer task id, on whatever thread
 * executes this runnable. A caller pairs a payload with an id and hands the instance to an
 * executor, handler or Choreographer. run() switches on the id and casts the single stored payload
 * to the type that branch expects, so a mismatched pair throws ClassCastException. Two branches
 * delegate to private helpers that persist state: one writes a deque of strings into
 * SharedPreferences, the other publishes a snapshot of a marked key map to a metadata store. The
 * spring-animation branch reposts a runnable of this same class as its next frame callback.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.widget.ImageButton;

import androidx.activity.r_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.emoji2.text.s_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.t0_2;

import animation.ScanStateHolder;

import app.bundle.ComponentBundle;
import app.collections.persistent.KeyedMap;
import app.collections.persistent.PackedIntSet;
import app.core2.Validator;
import app.dispatch.TaggedCallback;
import app.drag.DragHelper;
import app.events2.ListHolder;
import app.exec.TaskRunnable;
import app.finder.ViewFinder;
import app.fontcompat.Typefaces;
import app.fonts.FontFetchResult;
import app.frame.FrameCallbackAdapter;
import app.guard.CallbackExecutor;
import app.metadata.KeyValueMap;
import app.metadata.MetadataStore;
import app.nav.SeekEndListener;
import app.nav.SeekState;
import app.nav.TransitionEvents;
import app.nav.TransitionNode;
import app.notify.ListenerEvent;
import de.PairHolder;
import app.paging.RequestHolder;
import app.recreate.RecreateCallbacks;
import app.recreate.RecreateHooks;
import app.refresh.RefreshTrigger;
import app.refresh.Refresher;
import app.results.ResultUtils;
import app.scope.IntentRequest;
import app.scope.ScopeDelegate;
import app.sheet.SettleTracker;
import app.spring.AnimationFrameHandler;
import app.spring.MotionState;
import app.spring.SpringModel;
import app.spring.SpringMotion;
import app.state2.ApiStateLiveData;
import app.state2.StateWorker;
import app.trace.TraceHelper;
import app.tracing.Tracing;
import app.typeface.TypefaceFactory;
import androidx.emoji2.text.EmojiCompat;

import cloud.galvenor.mobile_sdk.Galvenor;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.RangeSlider;
import com.journeyapps.barcodescanner.BarcodeView;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import io.appmetrica.analytics.impl.d2_2;
import io.appmetrica.analytics.impl.t1_2;
import io.appmetrica.analytics.impl.y0_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.koin.generated.DefaultKy.llllI1llll1llllll;

import render.BarcodeViewHelper;

import ru.zenvenix.ui.auth.auth.AuthFragment;
import ru.zenvenix.ui.main.home.ShippingMethodView;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Untyped argument. Each branch of run() casts it to a different type, so the id chosen at
     * construction fixes what type must be stored here.
     */
    public final Object payload;
    /**
     * Selects the branch in run(). Ids 0 to 28 each have their own case, and any other value falls
     * to the default, which treats the payload as a RangeSlider.
     */
    public final int taskId;

    public DispatchRunnable2(Object obj, int i) {
        this.taskId = i;
        this.payload = obj;
    }

    /**
     * Joins the whole deque into one string, appending separator d after every element including
     * the last, and commits it synchronously under key c. For example, elements "a" and "b" with
     * separator "," store "a,b,". The lock on the deque is held for the whole loop, so code
     * synchronizing on it cannot change the deque mid-iteration.
     */
    private final void flushToPrefs() {
        k1_2 queue = (k1_2) this.payload;
        synchronized (queue.e) {
            SharedPreferences.Editor editor = ((SharedPreferences) queue.b).edit();
            String key = (String) queue.c;
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) queue.e).iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append((String) queue.d);
            }
            editor.putString(key, sb.toString()).commit();
        }
    }

    /**
     * Clears the reference in second, then acts only if the map in first is marked: it copies the
     * entries into an unmodifiable snapshot and drops the mark. The store write happens after the
     * holder lock is released, and no write happens when nothing was marked.
     */
    private final void publishCachedMap() {
        Map snapshot = null;
        RequestHolder holder = (RequestHolder) this.payload;
        ((AtomicReference) holder.second).set(null);
        synchronized (holder) {
            if (((AtomicMarkableReference) holder.first).isMarked()) {
                KeyValueMap keys = (KeyValueMap) ((AtomicMarkableReference) holder.first).getReference();
                synchronized (keys) {
                    // The copy is taken under the map's own lock, so writers synchronizing on it
                    // cannot change entries during the copy, and the snapshot does not follow
                    // later changes.
                    snapshot = Collections.unmodifiableMap(new HashMap(keys.entries));
                }
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) holder.first;
                // Keeps the same map but clears the mark, so a later run with no new changes skips
                // the write.
                atomicMarkableReference.set((KeyValueMap) atomicMarkableReference.getReference(), false);
            }
        }
        if (snapshot != null) {
            ComponentBundle componentBundle = (ComponentBundle) holder.third;
            ((MetadataStore) componentBundle.store).writeKeys((String) componentBundle.id, snapshot, holder.closed);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Most branches are a single delegation. Branches 3, 16, 20, 22 and 28 hold their logic
        // inline.
        switch (this.taskId) {
            case 0:
                // Wraps the delegate in a TaggedCallback with tag 2 and hands it to the delegate's
                // own callback executor, instead of running it on this thread.
                ScopeDelegate scopeDelegate = (ScopeDelegate) this.payload;
                ((CallbackExecutor) scopeDelegate.callbackExecutor).execute(new TaggedCallback(scopeDelegate, 2));
                break;
            case 1:
                androidx.activity.m_2 drawnExecutor = (androidx.activity.m_2) this.payload;
                Runnable runnable = drawnExecutor.b;
                // Runs the stored runnable at most once. It is cleared only after it returns, so a
                // repeated post finds null and does nothing.
                if (runnable != null) {
                    runnable.run();
                    drawnExecutor.b = null;
                }
                break;
            case 2:
                r_2.a((r_2) this.payload);
                break;
            case 3:
                s_2 loader = (s_2) this.payload;
                synchronized (loader.d) {
                    // Exits early when no loader callback is registered. The check is made under
                    // lock d, the same lock used when results are delivered.
                    if (loader.h == null) {
                        return;
                    }
                }
                Throwable failure;
                // The labeled block funnels every failure into failure: a fetch exception, a
                // non-zero result code, or an error while building. The shared code after the
                // block then reports it through onFailed.
                load:
                {
                    FontFetchResult fontResult;
                    int resultCode;
                    try {
                        fontResult = loader.c();
                        resultCode = fontResult.resultCode;
                        if (resultCode == 2) {
                            synchronized (loader.d) {
                            }
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break load;
                    }
                    // Only result code 0 goes on to build a typeface. Any other code becomes a
                    // RuntimeException naming it; for example, code 1 gives "fetchFonts result is
                    // not OK. (1)".
                    if (resultCode == 0) {
                        try {
                            ScopeDelegate metadata;
                            try {
                                Method method = TraceHelper.traceMethod;
                                // Each beginSection here is paired with an endSection on both the
                                // normal and the throwing path, so nested trace sections stay
                                // balanced.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                Validator validator = loader.c;
                                Context context = loader.a;
                                validator.getClass();
                                FontFetchResult[] fonts = {fontResult};
                                TypefaceFactory factory = Typefaces.factory;
                                Tracing.beginSection("TypefaceCompat.createFromFontInfo");
                                Typeface typeface;
                                try {
                                    // Creates the typeface from a one-element array holding the
                                    // fetched font.
                                    typeface = Typefaces.factory.create(context, fonts, 0);
                                } finally {
                                    Trace.endSection();
                                }
                                // The font source is also memory-mapped. A null buffer or a null
                                // typeface aborts with "Unable to open file.", which lands in the
                                // failure path.
                                MappedByteBuffer buffer = ResultUtils.mapBuffer(loader.a, fontResult.source);
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    // Parses the mapped buffer and pairs the result with the
                                    // typeface in a ScopeDelegate, which is the object that
                                    // onLoaded receives.
                                    metadata = new ScopeDelegate(typeface, ViewFinder.parse(buffer));
                                } catch (Throwable th) {
                                    Method method2 = TraceHelper.traceMethod;
                                    Trace.endSection();
                                    throw th;
                                }
                                Trace.endSection();
                            } catch (Throwable th) {
                                Method method3 = TraceHelper.traceMethod;
                                Trace.endSection();
                                throw th;
                            }
                            Trace.endSection();
                            // The callback is read again under the lock because it may have been
                            // cleared since the early check. When it is null, the loaded result is
                            // dropped.
                            synchronized (loader.d) {
                                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                                if (callback != null) {
                                    callback.onLoaded(metadata);
                                }
                            }
                            // b() is called after both success and failure before returning.
                            loader.b();
                            return;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    } else {
                        try {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        } catch (Throwable th) {
                            failure = th;
                        }
                    }
                }
                // Failure reporting mirrors the success path: it notifies under lock d, skips a
                // null callback, then calls b().
                synchronized (loader.d) {
                    EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                loader.b();
                return;
            case 4:
                t0_2 lifecycleOwner = (t0_2) this.payload;
                c0_2 registry = lifecycleOwner.f;
                int resumedCount = lifecycleOwner.b;
                // When counter b is zero, c is set and ON_PAUSE is sent. ON_STOP then follows only
                // when a is also zero and c is set, so both events can fire in one run, in
                // pause-then-stop order.
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                }
                break;
            case 5:
                llllI1llll1llllll.do__3((llllI1llll1llllll) this.payload);
                break;
            case 6:
                by.kirich1409.viewbindingdelegate.d_2 bindingDelegate = (by.kirich1409.viewbindingdelegate.d_2) this.payload;
                bindingDelegate.getClass();
                bindingDelegate.a();
                break;
            case 7:
                ScanStateHolder scanStateHolder = (ScanStateHolder) this.payload;
                BarcodeView barcodeView = (BarcodeView) scanStateHolder.view;
                BarcodeViewHelper.handle(barcodeView);
                break;
            case 8:
                Galvenor.a((Map) this.payload);
                break;
            case 9:
                Galvenor.b((String) this.payload);
                break;
            case 10:
                BackgroundDownloadJob.a((BackgroundDownloadInitializer) this.payload);
                break;
            case 11:
                flushToPrefs();
                break;
            case 12:
                IntentRequest intentRequest = (IntentRequest) this.payload;
                intentRequest.intent.getAction();
                // Completes the request's task with a null result.
                intentRequest.completion.trySetResult(null);
                break;
            case 13:
                ApiStateLiveData.load((ApiStateLiveData) this.payload);
                break;
            case 14:
                StateWorker.process((StateWorker) this.payload);
                break;
            case 15:
                Refresher refresher = ((RefreshTrigger) this.payload).refresher;
                // The scheduled flag is cleared before refresh() runs, so a request made during
                // the refresh sees nothing scheduled.
                refresher.scheduled = false;
                refresher.refresh();
                break;
            case 16:
                AndroidContentCaptureManager contentCaptureManager = (AndroidContentCaptureManager) this.payload;
                // The whole check runs only when g() returns true. Every trace section opened
                // inside is closed in a finally block.
                if (contentCaptureManager.g()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        contentCaptureManager.a_4.r(true);
                        PackedIntSet trackedIds = contentCaptureManager.l;
                        int[] elements = trackedIds.elements;
                        long[] metadata = trackedIds.metadata;
                        // Elements sit in groups of eight slots, with one metadata long per group
                        // (slot index is group times 8 plus slot). lastGroup is the final group
                        // scanned, and a metadata array shorter than 2 means nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int nextGroup = 0;
                            while (true) {
                                long group = metadata[nextGroup];
                                int groupIndex = nextGroup;
                                // A group enters the slot loop only when this masked test differs
                                // from the mask. Otherwise the whole group is skipped.
                                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // For groups before lastGroup the difference is negative, its
                                    // complement is non-negative, and the shift gives 0, so
                                    // slotCount is 8. At lastGroup the complement of 0 is -1, the
                                    // shift gives 1, and slotCount is 7.
                                    int slotCount = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A slot holds an element when its metadata byte is below
                                        // 128. The group is shifted right by a byte per slot to
                                        // bring the next byte down.
                                        if ((group & 255) < 128) {
                                            int id = elements[(groupIndex << 3) + slot];
                                            // An id that is still tracked but no longer accepted
                                            // by f() gets a VIEW_DISAPPEAR event queued in d, and
                                            // a signal is sent on h.
                                            if (!contentCaptureManager.f().a(id)) {
                                                contentCaptureManager.d.add(new e1.d_2(id, contentCaptureManager.k, e1.e_2.VIEW_DISAPPEAR, null));
                                                contentCaptureManager.h.trySend_JP2dKIU(qj.b0_2.a);
                                            }
                                        }
                                        group >>= 8;
                                    }
                                    // Only the final group has fewer than eight slots, so the scan
                                    // ends after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastGroup) {
                                    break;
                                } else {
                                    nextGroup = groupIndex + 1;
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // After the disappear pass, appear events are produced starting from
                            // the semantics owner's root. The remaining updates follow, then n is
                            // reset to false.
                            contentCaptureManager.i(contentCaptureManager.a_4.getSemanticsOwner().a(), contentCaptureManager.m);
                        } finally {
                            Trace.endSection();
                        }
                        contentCaptureManager.d(contentCaptureManager.f());
                        contentCaptureManager.m();
                        contentCaptureManager.n = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                break;
            case 17:
                ListHolder listHolder = (ListHolder) this.payload;
                // The holder and the listener receive the same new empty LinkedList instance.
                LinkedList linkedList = new LinkedList();
                listHolder.items = linkedList;
                listHolder.listener.accept(linkedList);
                break;
            case 18:
                publishCachedMap();
                break;
            case 19:
                AppCompatEditText editText = (AppCompatEditText) this.payload;
                int flags = AuthFragment.initialFlags;
                // Puts the cursor after the last character; for example, a text of length 5 gets
                // selection 5.
                editText.setSelection(editText.length());
                break;
            case 20:
                Activity activity = (Activity) this.payload;
                // An activity that is already finishing is left untouched.
                if (!activity.isFinishing()) {
                    Handler handler = RecreateHooks.handler;
                    Method relaunchMethod = RecreateHooks.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and above always use the platform recreate(). API 26 and 27 do the
                    // same when no relaunch method was found.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else if ((sdkInt == 26 || sdkInt == 27) && relaunchMethod == null) {
                        activity.recreate();
                    } else {
                        // The reflective path needs at least one hook, plus a non-null token and a
                        // non-null main-thread object read from the activity. Any missing piece or
                        // thrown error ends in the plain recreate() below.
                        if (RecreateHooks.primaryHook != null || RecreateHooks.fallbackHook != null) {
                            try {
                                Object token = RecreateHooks.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = RecreateHooks.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // Callbacks bound to this activity are registered, and
                                        // task 6 carrying the token is posted, before the relaunch
                                        // is triggered.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new TaskRunnable(6, callbacks, token));
                                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (relaunch) {
                                                // On API 26 and 27 the relaunch method is invoked
                                                // reflectively with the token and fixed null, 0 and
                                                // false arguments. Other versions below 28 call
                                                // recreate() while the callbacks are registered.
                                                relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } catch (Throwable th4) {
                                            // Task 7 with the application and callbacks is posted
                                            // on the throwing path as well as the normal one. The
                                            // rethrown error is then caught by the outer catch,
                                            // which leads to the plain recreate().
                                            handler.post(new TaskRunnable(7, application, callbacks));
                                            throw th4;
                                        }
                                        handler.post(new TaskRunnable(7, application, callbacks));
                                        return;
                                    }
                                }
                            } catch (Throwable th5) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                break;
            case 21:
                ImageButton imageButton = (ImageButton) this.payload;
                int state = ShippingMethodView.initialState;
                // 8 is View.GONE, so the button is hidden and takes no layout space.
                imageButton.setVisibility(8);
                break;
            case 22:
                // Frame step for spring motions. The handler is reached through the payload's
                // dispatcher owner, and frameTime is the single timestamp used for every motion
                // stepped in this frame.
                AnimationFrameHandler frameHandler = (AnimationFrameHandler) ((AnimationFrameHandler) this.payload).dispatcher.owner;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = frameHandler.animations;
                long currentTime = SystemClock.uptimeMillis();
                // The size is re-read on every pass. Finished motions are nulled rather than
                // removed, so indices stay valid while iterating.
                for (int i = 0; i < animations.size(); i++) {
                    SpringMotion motion = (SpringMotion) animations.get(i);
                    if (motion != null) {
                        KeyedMap startDelays = frameHandler.startDelays;
                        Long delayedUntil = (Long) startDelays.get(motion);
                        // A motion with a start delay is skipped until that time has passed, then
                        // its delay entry is removed and it steps normally.
                        if (delayedUntil != null) {
                            if (delayedUntil.longValue() >= currentTime) {
                                continue;
                            }
                            startDelays.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        // On a motion's first frame, only the time is recorded and the current
                        // value applied; stepping begins on the next frame.
                        if (lastFrameTime == 0) {
                            motion.lastFrameTime = frameTime;
                            motion.applyValue(motion.value);
                        } else {
                            long elapsed = frameTime - lastFrameTime;
                            motion.lastFrameTime = frameTime;
                            float durationScale = SpringMotion.getFrameHandler().durationScale;
                            // Elapsed time is divided by the duration scale; for example, 16 ms at
                            // scale 0.5 gives 32 ms. A scale of 0 uses Integer.MAX_VALUE ms
                            // instead of dividing by zero.
                            long deltaTime = durationScale == 0.0f ? Integer.MAX_VALUE : (long) (elapsed / durationScale);
                            boolean endRequested = motion.endRequested;
                            float pendingPosition = motion.pendingFinalPosition;
                            boolean finished;
                            // An end request takes any pending final position first, then snaps
                            // the value to the final position with zero velocity and marks the
                            // motion finished.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel spring = motion.spring;
                                float startValue = motion.value;
                                float startVelocity = motion.velocity;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    // A pending final position splits the step in two. Half the
                                    // time runs toward the old target, the target is switched, and
                                    // the second half runs from the midpoint state. With deltaTime
                                    // 17 each half is 8, so integer division drops 1 ms.
                                    long halfDelta = deltaTime / 2;
                                    MotionState halfState = spring.updateValues(startValue, startVelocity, halfDelta);
                                    SpringModel updatedSpring = motion.spring;
                                    updatedSpring.finalPosition = motion.pendingFinalPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                    MotionState endState = updatedSpring.updateValues(halfState.value, halfState.velocity, halfDelta);
                                    motion.value = endState.value;
                                    motion.velocity = endState.velocity;
                                } else {
                                    MotionState endState = spring.updateValues(startValue, startVelocity, deltaTime);
                                    motion.value = endState.value;
                                    motion.velocity = endState.velocity;
                                }
                                motion.value = Math.max(motion.value, motion.minValue);
                                float clampedValue = Math.min(motion.value, motion.maxValue);
                                motion.value = clampedValue;
                                float velocity = motion.velocity;
                                SpringModel currentSpring = motion.spring;
                                // The motion finishes only when |velocity| is below
                                // velocityThreshold and its distance to the final position is
                                // below valueThreshold; it then snaps exactly to the target.
                                if (!(Math.abs(velocity) < currentSpring.velocityThreshold) || !(Math.abs(clampedValue - (float) currentSpring.finalPosition) < currentSpring.valueThreshold)) {
                                    finished = false;
                                } else {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            // The value is clamped again here because the end-request path skips
                            // the earlier clamp. The clamped value is what gets applied.
                            float upperClamped = Math.min(motion.value, motion.maxValue);
                            motion.value = upperClamped;
                            float lowerClamped = Math.max(upperClamped, motion.minValue);
                            motion.value = lowerClamped;
                            motion.applyValue(lowerClamped);
                            // Finishing stops the motion, removes its delay entry, and nulls its
                            // slot in the shared handler's list while setting listDirty so the
                            // list is compacted after the loop. Resetting lastFrameTime to 0 makes
                            // a restart take the first-frame path.
                            if (finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                AnimationFrameHandler sharedHandler = SpringMotion.getFrameHandler();
                                sharedHandler.startDelays.remove(motion);
                                ArrayList handlerAnimations = sharedHandler.animations;
                                int index = handlerAnimations.indexOf(motion);
                                if (index >= 0) {
                                    handlerAnimations.set(index, null);
                                    sharedHandler.listDirty = true;
                                }
                                motion.lastFrameTime = 0L;
                                motion.startValueSet = false;
                                // End listeners run in list order and null entries are skipped.
                                // The backward sweep afterwards removes the nulls without shifting
                                // the entries not yet visited.
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        SeekEndListener endListener = (SeekEndListener) endListeners.get(listenerIndex);
                                        float endValue = motion.value;
                                        SeekState seekState = endListener.controller;
                                        ListenerEvent endEvent = TransitionEvents.END;
                                        z5.q0_2 transition = seekState.transition;
                                        // Below 1.0, the child is detached from its parent, H is
                                        // called twice, field z is stored as currentPlayTime, the
                                        // reset action runs, v is cleared and the former parent
                                        // gets END. At 1.0 or above, END goes through z() on the
                                        // transition.
                                        if (endValue < 1.0f) {
                                            long duration = transition.z;
                                            TransitionNode child = transition.S(0);
                                            TransitionNode parent = child.parentNode;
                                            child.parentNode = null;
                                            transition.H(-1L, seekState.currentPlayTime);
                                            transition.H(duration, -1L);
                                            seekState.currentPlayTime = duration;
                                            androidx.fragment.app.m_2 resetAction = seekState.resetAction;
                                            if (resetAction != null) {
                                                resetAction.run();
                                            }
                                            transition.v.clear();
                                            if (parent != null) {
                                                parent.notifyListeners(parent, endEvent, true);
                                            }
                                        } else {
                                            transition.z(transition, endEvent, false);
                                        }
                                    }
                                }
                                for (int size = endListeners.size() - 1; size >= 0; size--) {
                                    if (endListeners.get(size) == null) {
                                        endListeners.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Nulled slots are compacted backwards once per frame. On API 33 and above, an
                // emptied list also stops the scale watcher.
                if (frameHandler.listDirty) {
                    for (int size2 = animations.size() - 1; size2 >= 0; size2--) {
                        if (animations.get(size2) == null) {
                            animations.remove(size2);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        frameHandler.scaleWatcher.stop();
                    }
                    frameHandler.listDirty = false;
                }
                // The frame runnable is reposted through Choreographer only while motions remain,
                // so the loop stops by itself once none are left.
                if (animations.size() > 0) {
                    PairHolder frameSource = frameHandler.frameSource;
                    DispatchRunnable2 frameRunnable = frameHandler.frameRunnable;
                    ((Choreographer) frameSource.first).postFrameCallback(new FrameCallbackAdapter(frameRunnable, 1));
                    break;
                }
                break;
            case 23:
                d2_2.a((d2_2) this.payload);
                break;
            case 24:
                ((io.appmetrica.analytics.impl.e_2) this.payload).a();
                break;
            case 25:
                ((t1_2) this.payload).e();
                break;
            case 26:
                t1_2.a((Object[]) this.payload);
                break;
            case 27:
                ((y0_2) this.payload).o();
                break;
            case 28:
                SettleTracker settleTracker = (SettleTracker) this.payload;
                // Clears the settling flag. It then keeps settling toward targetState while the
                // drag helper still reports movement; otherwise it applies x(targetState) only
                // when field h equals 2.
                settleTracker.settling = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(settleTracker.targetState);
                    break;
                }
                break;
            default:
                RangeSlider rangeSlider = (RangeSlider) this.payload;
                // Index -1 leaves no thumb active, and invalidate() redraws the slider without
                // one.
                rangeSlider.setActiveThumbIndex(-1);
                rangeSlider.invalidate();
                break;
        }
    }
}
