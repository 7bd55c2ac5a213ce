/*
 * Holds a RatingWrapper source, an interval and a timeout as long values, a Logger, and a Handler
 * bound to the main looper, so work posted through it runs on the main thread. The constructor
 * also builds two tasks that hold a reference back to this instance; nothing is posted here.
 */
package app.poll;

import android.os.Handler;
import android.os.Looper;

import app.events2.Logger;

import app.selnerex.ActionRunnable;

import delivery.DeliveryType;

import rating.RatingWrapper;

public final class PollScheduler {
    public final ActionRunnable expireTask;
    public final Handler handler;
    public final long intervalMillis;
    public final Logger listener;
    public final RatingWrapper source;
    public final long timeoutMillis;
    public final DeliveryType retryTask;

    public PollScheduler(RatingWrapper ratingWrapper, long j, long j2, Logger logger) {
        // A null ratingWrapper throws NullPointerException here, before any field is set.
        ratingWrapper.getClass();
        this.source = ratingWrapper;
        this.intervalMillis = j;
        this.timeoutMillis = j2;
        this.listener = logger;
        this.handler = new Handler(Looper.getMainLooper());
        this.retryTask = new DeliveryType(this, 13);
        this.expireTask = new ActionRunnable(this, 8);
    }
}
