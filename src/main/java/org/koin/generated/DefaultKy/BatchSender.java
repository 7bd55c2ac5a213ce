/*
 * Collects items in a queue and periodically hands them to a channel as one list. The constructor
 * arms a delayed timer. flush runs under the lock, sends a copy of the queue when a channel has
 * been attached to sender, then re-arms the timer for another timeoutMs.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.List;

import app.collections2.ListUtils;
import app.dispatch2.DispatchRunnable2;

public final class BatchSender implements BatchSink {
    public final RequestConfig config;
    public final Scheduler scheduler;
    public final ArrayList queue;
    public final Object lock;
    public BatchChannel sender;

    public BatchSender(RequestConfig requestConfig, Scheduler scheduler) {
        requestConfig.getClass();
        scheduler.getClass();
        this.config = requestConfig;
        this.scheduler = scheduler;
        this.queue = new ArrayList();
        this.lock = new Object();
        scheduleFlush();
    }

    public final void flush() {
        synchronized (this.lock) {
            if (!this.queue.isEmpty()) {
                BatchChannel batchChannel = this.sender;
                // With no channel attached, the queue is kept intact for a later flush.
                if (batchChannel != null) {
                    // Copying before the clear keeps the sent list unaffected by later changes to
                    // the queue.
                    List list = ListUtils.copyToList(this.queue);
                    this.queue.clear();
                    ((ProducerHandle) batchChannel).channel.trySend_JP2dKIU(list);
                }
            }
            scheduleFlush();
        }
    }

    public final void scheduleFlush() {
        Scheduler scheduler = this.scheduler;
        long timeoutMs = this.config.timeoutMs;
        DispatchRunnable2 runnable = new DispatchRunnable2(this, 5);
        FlushHandler flushHandler = (FlushHandler) scheduler;
        flushHandler.getClass();
        // Removing any pending message 1 first keeps at most one flush timer pending, so repeated
        // calls restart the delay instead of stacking.
        flushHandler.removeMessages(1);
        Integer what = 1;
        flushHandler.tasks.put(what, runnable);
        flushHandler.sendEmptyMessageDelayed(1, timeoutMs);
    }

    public static final void performFlush(BatchSender batchSender) {
        batchSender.getClass();
        batchSender.flush();
    }
}
