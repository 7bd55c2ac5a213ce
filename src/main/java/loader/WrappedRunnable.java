/*
 * Wraps a Runnable and uses a mode number to choose how run behaves and whether toString shows the
 * delegate.
 */
package loader;

public final class WrappedRunnable implements Runnable {
    public final int mode;
    public final Runnable delegate;

    public WrappedRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.delegate = runnable;
    }

    // Mode 0 lowers the thread priority first, mode 1 logs and swallows failures.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // 10 is Android's background thread priority, applied to the current thread before
                // the delegate runs.
                android.os.Process.setThreadPriority(10);
                this.delegate.run();
                return;
            case 1:
                try {
                    this.delegate.run();
                    return;
                }
                catch (Exception e) {
                    android.util.Log.e("Executor", String.valueOf(e), e);
                    return;
                }
            default:
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 2 shows the delegate's text; every other mode uses Object.toString.
        switch (this.mode) {
            case 2:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
