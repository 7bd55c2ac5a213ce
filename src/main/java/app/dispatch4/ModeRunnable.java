/*
 * Lets a ViewModelFactory2 hand either of its two no-argument tasks to anything that runs a
 * Runnable. Mode 0 calls runInitialTask on the owner, and any other mode calls runDefaultTask.
 */
package app.dispatch4;

public final class ModeRunnable implements Runnable {
    public final int mode;
    public final ViewModelFactory2 owner;

    public ModeRunnable(ViewModelFactory2 viewModelFactory2, int i) {
        this.mode = i;
        this.owner = viewModelFactory2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ViewModelFactory2.runInitialTask(this.owner);
                return;
            default:
                ViewModelFactory2.runDefaultTask(this.owner);
                return;
        }
    }
}
