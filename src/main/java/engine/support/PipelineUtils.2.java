package engine.support;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import app.layout.SmilesListener;
import asn1.CheckItem;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import app.callbacks2.GroupComposer;
import entries.StringEntry;
import entries.ValueEntry;
import security.keys.KeyFactoryProvider;
import providers.ProviderRegistry;
import handlers.ValueHandler;
import app.crash.ThrowHelper;
import java.util.HashMap;

// The rest of PipelineUtils: members that nothing calls and whose types (asn1, entries, providers,
// handlers, NavTab, GroupComposer, ThrowHelper, glide ActivityHelper) are not in the tree.
public abstract class PipelineUtils {
    public static HashMap singletonMap(Class cls, navigation.NavTab navTab) {
        HashMap map = new HashMap();
        map.put(cls, navTab);
        return map;
    }

    public static void validateSizes(int i, int i2, int i3, int i4, int i5) {
        com.bumptech.glide.ActivityHelper.check(i);
        com.bumptech.glide.ActivityHelper.check(i2);
        com.bumptech.glide.ActivityHelper.check(i3);
        com.bumptech.glide.ActivityHelper.check(i4);
        com.bumptech.glide.ActivityHelper.check(i5);
    }

    /**
     * Keyed by num. An existing entry under the same key is replaced.
     */
    public static void putEntry(int i, int i2, CheckItem item, HashMap map, Integer num) {
        map.put(num, new ValueEntry(i, i2, item));
    }

    public static void putStringEntry(int i, String str, HashMap map, String str2) {
        map.put(str2, new StringEntry(i, str));
    }

    /**
     * The group is started before the listener is bound. Keep this order.
     */
    public static void applyFrameSettings(int i, GroupComposer composer, int i2, SmilesListener listener) {
        composer.startGroup(i);
        composer.bindListener(i2, listener);
    }

    public static void registerDefaultHandler(CheckItem item) {
        ProviderRegistry.register(item, new KeyFactoryProvider());
    }

    /**
     * A null argument matches no branch and ends in ThrowHelper.throwIllegalArgument(). Exceptions
     * thrown by close() reach the caller.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
            return;
        }
        if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The shared common pool is never shut down.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    int i = 0;
                    while (!terminated) {
                        try {
                            // Waits in one-day steps until termination. The first interrupt
                            // switches to shutdownNow(), and later interrupts just keep waiting.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (i == 0) {
                                executorService.shutdownNow();
                                i = 1;
                            }
                        }
                    }
                    // Restores the interrupt flag that was swallowed while waiting.
                    if (i != 0) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
            return;
        }
        if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            ThrowHelper.throwIllegalArgument();
        }
    }

    /**
     * Replaces any existing entry for item with a size-16 DecoderSupport.
     */
    public static void putDefault16(HashMap map, CheckItem item) {
        map.put(item, new DecoderSupport(16));
    }

    public static void registerHandler4(CheckItem item) {
        ProviderRegistry.register(item, new ValueHandler(4));
    }

    public static void putDefault19(HashMap map, CheckItem item) {
        map.put(item, new DecoderSupport(19));
    }

    public static void putDefault20(HashMap map, CheckItem item) {
        map.put(item, new DecoderSupport(20));
    }
}
