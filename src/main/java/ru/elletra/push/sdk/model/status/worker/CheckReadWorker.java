package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Looks in the local cache whether status 2 (READ) of the message was already sent, and hands
 * its input on with "is_need_update" set when it was, so that the next worker sends nothing.
 */
public class CheckReadWorker extends CheckDeliveredWorker {

    public CheckReadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams, 2);
    }
}
