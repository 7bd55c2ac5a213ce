// Stand-in for Firebase's ExecutorsRegistrar (firebase is not served): only the members the project calls.
// a: background scheduler, b: blocking scheduler, c: lite scheduler, each made on first use.
package com.google.firebase.concurrent;

import components.LazyInstance;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newScheduledThreadPool(2, daemon("bg")));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newScheduledThreadPool(2, daemon("blocking")));
    public static final LazyInstance c = new LazyInstance(() -> Executors.newScheduledThreadPool(1, daemon("lite")));

    private ExecutorsRegistrar() {
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, "firebase-" + name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
