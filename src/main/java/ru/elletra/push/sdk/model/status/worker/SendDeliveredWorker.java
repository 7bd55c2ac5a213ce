/*
 * Reports one message as delivered (status code 1) to the server from a WorkManager job, with a
 * bounded number of retries. The constructor reads credentials, address, message id, cloud and
 * serialized headers and track data from the input. doWork copies those values into an output
 * builder, so a chained worker receives them under the same keys plus a "status" flag. A set
 * is_need_update input returns at once with status true. Otherwise doWork sends a blocking request
 * and maps the outcome to success, retry or failure, stopping after five sends.
 */
package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.StatusResponse;
import ru.elletra.push.sdk.utils.DataParser;

import wz.StringIds;
import xz.ApiClient;
import logger.EventLogger;

/**
 * As an IServerData, the worker itself supplies server URL, login and password to
 * ApiClient.configure; logs URL and app version are null.
 */
public class SendDeliveredWorker extends Worker implements IServerData {

    public static final String TAG = SendDeliveredWorker.class.toString();

    public final Context context;

    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final String address;
    public final String messageId;
    public final String cloud;
    public final String headers;
    public final String trackData;

    public SendDeliveredWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;

        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        address = getInputData().getString("address");
        // The key "message-id" is hyphenated, unlike the underscored keys, and the same spelling
        // is written to the output.
        messageId = getInputData().getString("message-id");
        cloud = getInputData().getString("cloud");
        headers = getInputData().getString("headers");
        trackData = getInputData().getString("trackData");
    }

    @Override
    public ListenableWorker.Result doWork() {
        // getRunAttemptCount starts at 0, so currentTry is 1 on the first run; it is passed to
        // every log call as the attempt number.
        int runAttemptCount = getRunAttemptCount();
        int currentTry = runAttemptCount + 1;
        // Output carries the input values through unchanged so the next worker in a chain can read
        // them with the same keys.
        Data.Builder output = new Data.Builder()
                .putString("server_url", serverUrl)
                .putString("server_login", serverLogin)
                .putString("server_password", serverPassword)
                .putString("address", this.address)
                .putString("message-id", messageId)
                .putString("cloud", cloud)
                .putString("headers", headers)
                .putString("trackData", this.trackData);

        EventLogger.getInstance(getApplicationContext())
                .logWithCloud("trace", "success", null, null, currentTry, "updating status DELIVERED", cloud, null, messageId,
                        "send-delivered-worker");

        // When the flag is set, no request is made and the output gets status true; the attempt
        // limit below is not checked on this path.
        if (getInputData().getBoolean("is_need_update", false)) {
            return ListenableWorker.Result.success(output.putBoolean("status", true).build());
        } else {
            // The raw serialized strings go to logcat before parsing, which shows what DataParser
            // was given if the resulting maps look wrong.
            Log.i(TAG, "serializedHeaders=" + headers);
            Log.i(TAG, "serializedTrackData=" + trackData);

            Map<String, String> extraHeaders = DataParser.toMap(headers);
            Map<String, String> extraTrackData = DataParser.toMap(trackData);

            // Runs with runAttemptCount 0 to 4 send a request. The sixth run (count 5, currentTry
            // 6) fails without sending, and a failure result ends WorkManager's retries.
            if (currentTry > 5) {
                EventLogger.getInstance(getApplicationContext())
                        .logWithCloud("error", "error", null, null, currentTry, "tries exceeded", cloud, null, messageId,
                                "send-delivered-worker");

                return ListenableWorker.Result.failure();
            }

            // Must run before sendStatus so the shared client is set up with this worker as its
            // server data source.
            ApiClient.getInstance(context).configure(context, this);

            Response<StatusResponse> response;
            try {
                // This call is synchronous and returns the Response directly. Because a Worker's
                // doWork runs off the main thread, blocking is acceptable here. Any exception
                // leads to retry, which the attempt limit above bounds.
                response = ApiClient.getInstance(context).sendStatus(context, this.address, messageId, 1, cloud,
                        extraHeaders, extraTrackData);
            } catch (Exception e) {
                EventLogger.getInstance(getApplicationContext())
                        .logWithCloud("error", "error", null, e.getMessage(), currentTry, null, cloud, null, messageId,
                                "send-delivered-worker");

                EventLogger.getInstance(getApplicationContext())
                        .logWithCloud("trace", "success", null, "retrying to update status DELIVERED",
                                currentTry, "retrying", cloud, null, messageId,
                                "send-delivered-worker");

                return ListenableWorker.Result.retry();
            }

            // A null response is treated like a transient failure and retried.
            if (response == null) {
                EventLogger.getInstance(getApplicationContext())
                        .logWithCloud("error", "error", null, "response is NULL",
                                currentTry, null, cloud, null, messageId,
                                "send-delivered-worker");

                EventLogger.getInstance(getApplicationContext())
                        .logWithCloud("trace", "success", null, "retrying to update status DELIVERED",
                                currentTry, "retrying", cloud, null, messageId,
                                "send-delivered-worker");

                return ListenableWorker.Result.retry();
            }

            // Any 2xx ends the job successfully with status false in the output, whether or not a
            // body was returned; the body only decides whether the "Delivered" entry is logged.
            if (response.isSuccessful()) {
                StatusResponse responseData = response.body();
                if (responseData != null) {
                    EventLogger.getInstance(getApplicationContext())
                            .logWithCloud("info", "success", null, null, currentTry, "Delivered",
                                    cloud, null, messageId, "send-delivered-worker");
                }

                return ListenableWorker.Result
                        .success(output
                                .putBoolean("status", false)
                                .build());
            } else {
                // A non-2xx response with an error body is parsed as StatusResponse for the log
                // and then retried; String.valueOf turns a null parse result into "null" instead
                // of throwing.
                if (response.errorBody() != null) {
                    try {
                        String errorResponseBodyString = response.errorBody().string();
                        StatusResponse errorResponse = new GsonBuilder()
                                .create()
                                .fromJson(errorResponseBodyString, StatusResponse.class);

                        EventLogger.getInstance(getApplicationContext())
                                .logWithCloud("error", "error", null, "response is NULL", currentTry,
                                        String.valueOf(errorResponse), cloud, null, messageId, "send-delivered-worker");

                        EventLogger.getInstance(getApplicationContext())
                                .logWithCloud("trace", "success", null, "retrying to update status DELIVERED",
                                        currentTry, "retrying", cloud, null, messageId,
                                        "send-delivered-worker");

                        return ListenableWorker.Result.retry();
                    } catch (IOException e) {
                        // If the error body stream cannot be read, the job fails instead of
                        // retrying.
                        EventLogger.getInstance(getApplicationContext())
                                .logWithCloud("error", "error", null, e.getMessage(), currentTry, null, cloud, null, messageId,
                                        "send-delivered-worker");

                        return ListenableWorker.Result.failure();
                    }
                } else {
                    // A non-2xx response with no error body is final: the string resource
                    // StringIds.errorMessage is logged and the job fails.
                    EventLogger.getInstance(getApplicationContext())
                            .logWithCloud("error", "error", null, context.getString(StringIds.errorMessage), currentTry, null,
                                    cloud, null, messageId, "send-delivered-worker");

                    return ListenableWorker.Result.failure();
                }
            }
        }
    }

    @Override
    public String getServerUrl() {
        return serverUrl;
    }

    @Override
    public String getServerLogin() {
        return serverLogin;
    }

    @Override
    public String getServerPassword() {
        return serverPassword;
    }

    @Override
    public String getLogsUrl() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }
}
