package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.List;

import ru.elletra.push.sdk.storage.LocalCache;

/**
 * Collects the ids of the stored messages whose DELIVERED status never reached the server and
 * hands them on, with its input, under "unsent_ids" (a JSON array) to RetryDeliveredWorker.
 */
public class GetUnsentStatusesWorker extends Worker {

    public GetUnsentStatusesWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        List<String> ids = LocalCache.getInstance(getApplicationContext()).getStatusDao().getUndeliveredMessageIds();
        return Result.success(new Data.Builder().putAll(getInputData())
                .putString("unsent_ids", new Gson().toJson(ids)).build());
    }
}
