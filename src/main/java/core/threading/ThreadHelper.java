/*
 * Process-wide singleton holding a ThreadExecutors and a shared Dispatcher, plus a main-thread
 * check.
 */
package core.threading;

import android.os.Looper;

import measurement.Dispatcher;

public final class ThreadHelper extends android.support.v4.media.session.a_2 {
    public static volatile ThreadHelper instance;
    public static final Dispatcher dispatcher = new Dispatcher(1);
    public final ThreadExecutors executors = new ThreadExecutors();

    /**
     * Double-checked locking; the volatile field lets the unlocked first read see a fully built
     * instance.
     */
    public static ThreadHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ThreadHelper.class) {
            if (instance == null) {
                instance = new ThreadHelper();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        // True only when the calling thread is the main Looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
