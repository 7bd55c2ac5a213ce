package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ru.elletra.push.sdk.storage.LocalCache;

/**
 * Looks in the local cache whether status 1 (DELIVERED) of the message (CheckReadWorker: status 2)
 * was already sent, and hands its input on with "is_need_update" set when it was, so that the next
 * worker sends nothing.
 */
public class CheckDeliveredWorker extends Worker {
    private final int status;

    public CheckDeliveredWorker(Context context, WorkerParameters workerParams) {
        this(context, workerParams, 1);
    }

    CheckDeliveredWorker(Context context, WorkerParameters workerParams, int status) {
        super(context, workerParams);
        this.status = status;
    }

    @Override
    public Result doWork() {
        String messageId = getInputData().getString("message-id");
        boolean sent = messageId != null
                && LocalCache.getInstance(getApplicationContext()).getStatusDao().countSent(messageId, status) > 0;
        return Result.success(new Data.Builder().putAll(getInputData()).putBoolean("is_need_update", sent).build());
    }
}
