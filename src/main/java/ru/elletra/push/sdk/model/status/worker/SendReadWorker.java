/*
 * Reports one message as read (status code 2) from a WorkManager job and records the result
 * locally. The constructor reads credentials, address, message id and serialized headers from the
 * input and binds a ServerDataBinder. doWork returns early when is_need_update is set. Otherwise
 * it configures ApiClient with this worker, sends a blocking request and, on success, stores a
 * MessageStatus row through LocalCache. Transient failures are retried for up to five sends. After
 * that, or on an error response that cannot be used, the job fails with an errorDescription in its
 * output.
 */
package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import retrofit2.Response;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.StatusResponse;
import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.storage.LocalCache;
import ru.elletra.push.sdk.utils.DataParser;

import yr.ServerDataBinder;
import xz.ApiClient;
import logger.EventLogger;

/**
 * As an IServerData, the worker supplies server URL, login and password to ApiClient; logs URL and
 * app version are null.
 */
public class SendReadWorker extends Worker implements IServerData {

    static {
        SendReadWorker.class.toString();
    }

    public final Context context;

    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final String address;
    public final String messageId;
    public final String headers;
    /**
     * Bound in the constructor; its context is the one LocalCache receives when the success row is
     * written.
     */
    public final ServerDataBinder binder;

    public SendReadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;

        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        address = getInputData().getString("address");
        messageId = getInputData().getString("message-id");
        headers = getInputData().getString("headers");

        binder = new ServerDataBinder(context);
        binder.bind(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The attempt number is 1-based because getRunAttemptCount returns 0 on the first run.
        int attemptCount = getRunAttemptCount() + 1;

        EventLogger.getInstance(context)
                .log("trace", "readWorker", "success", null, null, attemptCount,
                        "updating status READ", messageId, "send-read-worker");

        boolean isNeedUpdate = getInputData().getBoolean("is_need_update", false);

        // A set flag means no send is needed: the job succeeds with empty output, before the
        // attempt limit is checked.
        if (isNeedUpdate) {
            EventLogger.getInstance(context)
                    .log("info", "readWorker", "success", null, null, attemptCount,
                            "already updated READ", messageId, "send-read-worker");

            return ListenableWorker.Result.success();
        }

        // Output repeats the input values so every result carries them to any chained worker.
        // Unlike the delivered report, no track data or cloud goes into the request.
        Data.Builder output = new Data.Builder();
        output.putString("server_url", serverUrl);
        output.putString("server_login", serverLogin);
        output.putString("server_password", serverPassword);
        output.putString("address", address);
        output.putString("message-id", messageId);
        output.putString("headers", headers);

        Map<String, String> extraHeaders = DataParser.toMap(headers);

        // attemptCount 6 (run count 5) is the first run that fails without sending, and a failure
        // result stops WorkManager from retrying.
        if (attemptCount > 5) {
            EventLogger.getInstance(context)
                    .log("error", "readWorker", "error", null, null, attemptCount,
                            "tries exceeded", messageId, "send-read-worker");

            return ListenableWorker.Result
                    .failure(output
                            .putString("errorDescription", "tries exceeded")
                            .build());
        }

        ApiClient.getInstance(context).configure(context, this);

        // Any exception from the blocking send is treated as transient and retried, within the
        // limit above; it is logged at trace level with the exception message.
        Response<StatusResponse> response;
        try {
            // status code 2 marks the message as read
            response = ApiClient.getInstance(context).sendStatus(context, address, messageId, 2, null, extraHeaders, null);
        } catch (Exception e) {
            EventLogger.getInstance(context)
                    .log("trace", "readWorker", "success", null, e.getMessage(), attemptCount,
                            "retrying to update status READ", messageId, "send-read-worker");

            return ListenableWorker.Result.retry();
        }

        // A null response is retried like a transient failure.
        if (response == null) {
            EventLogger.getInstance(context)
                    .log("error", "readWorker", "error", null, null, attemptCount,
                            "response is NULL", messageId, "send-read-worker");

            EventLogger.getInstance(context)
                    .log("trace", "readWorker", "success", null, null, attemptCount,
                            "retrying to update status READ", messageId, "send-read-worker");

            return ListenableWorker.Result.retry();
        }

        // On a 2xx response, the row is stored even if the body is null; the body only controls
        // the success log line.
        if (response.isSuccessful()) {
            StatusResponse responseData = response.body();
            if (responseData != null) {
                EventLogger.getInstance(context)
                        .log("info", "readWorker", "success", null, null, attemptCount,
                                "updated status READ successfully", messageId, "send-read-worker");
            }

            ServerDataBinder binder = this.binder;
            // The row is flagged true, stamped with the current time and given status 2, matching
            // the code just sent.
            MessageStatus status = new MessageStatus(messageId, true, new Date(), 2);
            LocalCache.getInstance(binder.context).getStatusDao().insert(status);

            return ListenableWorker.Result.success(output.build());
        } else {
            // On this path, an error body that parses leads to a retry, and a body that cannot be
            // read or parsed leads to failure.
            if (response.errorBody() != null) {
                Throwable throwable = null;
                try {
                    String errorResponseBodyString = response.errorBody().string();
                    StatusResponse errorResponse = new GsonBuilder()
                            .create()
                            .fromJson(errorResponseBodyString, StatusResponse.class);
                    // Gson returns null for an empty body. Raising JsonParseException sends that
                    // case to the failure branch with "empty error body" as the description.
                    if (errorResponse == null) {
                        throw new JsonParseException("empty error body");
                    }

                    EventLogger.getInstance(context)
                            .log("error", "readWorker", "error", null, null, attemptCount,
                                    errorResponse.toString(), messageId, "send-read-worker");

                    EventLogger.getInstance(context)
                            .log("trace", "readWorker", "success", null, null, attemptCount,
                                    "retrying to update status READ", messageId, "send-read-worker");

                    return ListenableWorker.Result.retry();
                } catch (IOException | JsonParseException e) {
                    // Malformed JSON also lands here, because Gson's syntax errors are subclasses
                    // of JsonParseException.
                    EventLogger.getInstance(context)
                            .log("error", "readWorker", "success", null, e.getMessage(), attemptCount,
                                    null, messageId, "send-read-worker");

                    // When the caught exception wraps another, the cause's message is used, so
                    // errorDescription names the underlying problem instead of the wrapper.
                    throwable = e;
                    if (throwable.getCause() != null) {
                        throwable = throwable.getCause();
                    }

                    return ListenableWorker.Result
                            .failure(output
                                    .putString("errorDescription", throwable.getMessage())
                                    .build());
                }
            } else {
                // With no error body at all, the job fails with "unknown error" instead of
                // retrying.
                EventLogger.getInstance(context)
                        .log("error", "readWorker", "error", null, null, attemptCount,
                                "unknown error", messageId, "send-read-worker");

                return ListenableWorker.Result
                        .failure(output
                                .putString("errorDescription", "unknown error")
                                .build());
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
