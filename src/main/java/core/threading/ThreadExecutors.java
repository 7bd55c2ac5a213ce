/*
 * Holds a four-thread pool, a volatile UI Handler field and an io lock object, and offers a
 * factory for asynchronous Handlers whose messages skip vsync barriers.
 */
package core.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.f_2;

import handlers.HandlerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutors extends android.support.v4.media.session.a_2 {
    /**
     * Fixed pool of four threads; f_2(1) is passed as the ThreadFactory.
     */
    public final ExecutorService base = Executors.newFixedThreadPool(4, new f_2(1));
    public volatile Handler ui;
    public final Object io = new Object();

    public static Handler createAsyncHandler(Looper looper) {
        // From API 28 the async Handler is built through the public factory.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerFactory.createAsync(looper);
        }
        // Before API 28 the async Handler constructor is only reachable through reflection.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor cannot be found or accessed, a plain Handler is returned, so
            // messages are not asynchronous.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // A constructor that throws gets the same plain Handler fallback.
            return new Handler(looper);
        }
    }
}
