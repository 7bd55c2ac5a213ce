/*
 * Worker that stores one message's extra content in the local cache. It takes message-id,
 * mime_type and value from its input data, which are the keys DownloadExtraContentWorker emits on
 * success. It builds an ExtraContent, inserts it through the extra-content DAO and judges the
 * outcome by the returned number. A value above zero gives success and passes the same three
 * values on. Anything else gives failure with result false and an errorDescription naming the
 * message id. Each stage is logged through EventLogger.
 */
package ru.elletra.push.sdk.model.content.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import ru.elletra.push.sdk.model.content.ExtraContent;
import ru.elletra.push.sdk.storage.LocalCache;

import yr.StorageHelper;

import logger.EventLogger;

public class InsertExtraContentWorker
        extends Worker {

    private static final String TAG = InsertExtraContentWorker.class.toString();

    public final String messageId;
    public final String mimeType;
    public final String value;
    public final StorageHelper storageHelper;
    public final Context context;

    public InsertExtraContentWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
        this.context = context;
        // Missing keys become null. Nothing is checked here, so null values go into the
        // ExtraContent as they are.
        messageId = getInputData().getString("message-id");
        mimeType = getInputData().getString("mime_type");
        value = getInputData().getString("value");
        // Used only for its context field, which supplies the Context passed to LocalCache.
        storageHelper = new StorageHelper(context);
    }

    @Override
    public Result doWork() {

        Data.Builder dataBuilder
                = new Data.Builder();

        EventLogger.getInstance(context).log(
                "trace",
                "extraContentWorker",
                "success",
                null,
                null,
                1,
                "inserting extra content into cache",
                messageId,
                "insert-extra-content-worker");

        ExtraContent extraContent
                = new ExtraContent(messageId, mimeType, value);

        // The DAO returns a long, and only a positive value counts as inserted. Zero and any
        // negative value both take the failure branch.
        long result
                = LocalCache.getInstance(storageHelper.context).getExtraContentDao().insert(extraContent);

        if (result <= 0L) {

            EventLogger
                    .getInstance(context)
                    .log(
                            "error",
                            "extraContentWorker",
                            "error",
                            null,
                            null,
                            1,
                            "couldn't insert extra content into cache",
                            messageId,
                            "insert-extra-content-worker");

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", "couldn't insert extraContent with messageId=" + messageId)
                            .build());
        }

        EventLogger
                .getInstance(context)
                .log(
                        "info",
                        "extraContentWorker",
                        "success",
                        null,
                        null,
                        1,
                        "extra content inserted successfully",
                        messageId,
                        "insert-extra-content-worker");

        // The output repeats the input values, so a worker chained after this one can read the
        // same three keys.
        return Result
                .success(dataBuilder
                        .putBoolean("result", true)
                        .putString("message-id", messageId)
                        .putString("mime_type", mimeType)
                        .putString("value", value)
                        .build());
    }
}
