/*
 * Packs several small roles into one class, with the kind fixed at construction choosing what the
 * interface methods do. get probes whether a hardware bitmap copy works, dispatch forwards a
 * transition event to an observer, and create builds a component for a lookup. The static helpers
 * each throw one exception type with a given or assembled message, and one finds a child view
 * through ViewBindings.
 */
package feedback.ui;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import app.callbacks3.Callback;
import callbacks.CallbackEvent;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import components.ComponentCreator;
import components.LazyInstance;
import containers.ComponentLookup;
import executors.InlineExecutor;
import suppliers.Provider2;
import transitions.TransitionNode;
import transitions.TransitionNotifier;
import transitions.TransitionObserver;

import java.util.NoSuchElementException;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentAdapter implements Provider2, Callback<CallbackEvent>, ComponentCreator, TransitionNotifier {
    /**
     * Selects the branch in dispatch (11 to 14, anything else meaning resumed) and in create (8,
     * 17, 18, 19, anything else giving the inline executor).
     */
    public final int kind;

    public ComponentAdapter(int kind) {
        this.kind = kind;
    }

    public static ImageDecoder.Source asImageSource(Object o) {
        // Unchecked cast; an object of another type throws ClassCastException here.
        return (ImageDecoder.Source) o;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateAppending(Object o, String s) {
        // Message is s followed by the string form of o, e.g. s "bad id: " and o 7 give "bad id:
        // 7".
        throw new IllegalStateException(new StringBuilder(s).append(o).toString().toString());
    }

    public static void throwIllegalArgumentAppending(Object o, StringBuilder builder) {
        // Appends to the caller's builder, so that builder is left changed even though this method
        // never returns normally.
        builder.append(o);
        String s = builder.toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwNoSuchElement(String s) {
        throw new NoSuchElementException(s);
    }

    public static void throwWithDetails(String s, Object o, Object o1) {
        // Message is s, then o, then o1, with no separators.
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static void throwNullPointer(String s) {
        throw new NullPointerException(s);
    }

    public static void throwRuntime(String s) {
        throw new RuntimeException(s);
    }

    public static void throwIllegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    // The same throws under the names other callers use.
    public static void fail(String s) {
        // This one throws NullPointerException, not IllegalArgumentException.
        throw new NullPointerException(s);
    }

    public static void illegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void rejectArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void failInvalid(String s) {
        throw new IllegalArgumentException(s);
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong type
     * fails with ClassCastException at that assignment.
     */
    public static <T extends android.view.View> T findChildViewById(android.view.View rootView, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    @Override
    public Object get() {
        boolean hardwareBitmapIsNewlyAllocatedDueToNullDataSpace = false;
        // The probe runs only on API 34; on every other level the result stays false.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // A null copy means no hardware bitmap could be made from the 1x1 alpha source, which
            // is reported as true.
            Bitmap bitmapCopy = bitmapCreateBitmap.copy(Bitmap.Config.HARDWARE, false);
            // Both bitmaps are recycled so the probe keeps no native memory.
            bitmapCreateBitmap.recycle();
            hardwareBitmapIsNewlyAllocatedDueToNullDataSpace = bitmapCopy == null;
            if (bitmapCopy != null) {
                bitmapCopy.recycle();
            }
        }
        return Boolean.valueOf(hardwareBitmapIsNewlyAllocatedDueToNullDataSpace);
    }

    @Override
    public void dispatch(TransitionObserver listener, TransitionNode node, boolean z) {
        switch (this.kind) {
            case 11:
                listener.onTransitionStarted(node);
                break;
            case 12:
                listener.onTransitionEnded(node);
                break;
            case 13:
                listener.onTransitionCancelled(node);
                break;
            case 14:
                listener.onTransitionPaused();
                break;
            default:
                // Any kind outside 11 to 14 lands here, so an unexpected kind still calls
                // onTransitionResumed.
                listener.onTransitionResumed();
                break;
        }
    }

    @Override
    public void onChanged(CallbackEvent event) {
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (this.kind) {
            case 8:
                return FirebaseInstallationsRegistrar.a(lookup);
            case 17:
                // Kinds 17, 18 and 19 return the executors held by the registrar's lazy instances
                // a, c and b, in that order.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 18:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 19:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                LazyInstance lazyInstance = ExecutorsRegistrar.a;
                return InlineExecutor.INSTANCE;
        }
    }
}
