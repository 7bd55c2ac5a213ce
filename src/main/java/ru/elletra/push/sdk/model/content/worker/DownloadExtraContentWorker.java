/*
 * Worker that fetches one message's extra content from the server and returns it as output data
 * under message-id, mime_type and value. These are the same keys InsertExtraContentWorker reads,
 * so the two can be chained. Inputs are checked in a fixed order: message id, then address, then
 * server URL. The attempt count is capped next, and then the shared ApiClient is configured with
 * this worker as its IServerData. A signed download request then runs synchronously. A 401, a 404,
 * a missing body or an error body gives failure with an errorDescription. IOExceptions, and a
 * non-success response with no error body, give retry, so WorkManager runs the work again with a
 * higher attempt count.
 */
package ru.elletra.push.sdk.model.content.worker;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import prefs.SharedPrefs;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

import crypto.SignatureProvider;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.ContentResponse;
import ru.elletra.push.sdk.utils.DataParser;

import wz.StringIds;

import xz.ApiClient;

import logger.EventLogger;

/**
 * Implements IServerData so that it can hand its own server URL, login and password to
 * ApiClient.configure.
 */
public class DownloadExtraContentWorker
        extends Worker
        implements IServerData {

    private static final String TAG = DownloadExtraContentWorker.class.toString();

    public final String messageId;
    public final String address;
    public final String headers;
    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final Context context;

    /**
     * All inputs are read once from the WorkManager input data, and any missing key leaves its
     * field null. doWork checks messageId, address and serverUrl for null, but not the login,
     * password or headers.
     */
    public DownloadExtraContentWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        address = getInputData().getString("address");
        messageId = getInputData().getString("message-id");
        headers = getInputData().getString("headers");
    }

    @Override
    public Result doWork() {

        // getRunAttemptCount starts at 0, so triesCount is 1-based. The first run logs 1, and the
        // fourth run (attempt count 3) gives 4, which the limit below rejects.
        int triesCount = getRunAttemptCount() + 1;

        EventLogger.getInstance(context).logExtraContent(
                "trace",
                "success",
                null,
                null,
                triesCount,
                messageId,
                "download-extra-content-worker");
        Data.Builder dataBuilder = new Data.Builder();

        // The null checks run before the attempt limit. A missing input therefore fails on the
        // first run without any network call, and failure results are not retried.
        if (messageId == null) {

            SharedPrefs.getInstance(context).preferences.edit().putString("message-id", messageId).apply();
            EventLogger.getInstance(context).logExtraContent(
                    "error",
                    "error",
                    null,
                    null,
                    triesCount,
                    messageId,
                    "download-extra-content-worker");

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", "messageId is NULL")
                            .build());
        }

        if (address == null) {

            EventLogger.getInstance(context).logExtraContent(
                    "error",
                    "error",
                    null,
                    context.getString(StringIds.addressNull),
                    triesCount,
                    messageId,
                    "download-extra-content-worker");

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", "address is NULL")
                            .build());
        }

        if (serverUrl == null) {
            EventLogger.getInstance(context).logExtraContent(
                    "error",
                    "error",
                    null,
                    context.getString(StringIds.serverUrlNull),
                    triesCount,
                    messageId,
                    "download-extra-content-worker");

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", "serverUrl is NULL")
                            .build());
        }

        // Parsed before the attempt check. The resulting map is passed to buildHeaders as extra
        // request headers.
        Map<String, String> headersMap = DataParser.toMap(headers);

        // Only retried runs can exceed 3, and this check comes before any network call. At most
        // three download attempts are therefore made for one enqueued work item: tries 1, 2 and 3.
        if (triesCount > 3) {

            EventLogger.getInstance(context).logExtraContent(
                    "error",
                    "error",
                    null,
                    context.getString(StringIds.triesExceeded),
                    triesCount,
                    messageId,
                    "download-extra-content-worker");

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", "tries exceeded")
                            .build());
        }

        // The instance returned by getInstance is configured with this worker's server data before
        // the same instance is fetched again to send the request.
        ApiClient
                .getInstance(context)
                .configure(context, this);

        try {

            ApiClient logApiClient = ApiClient.getInstance(context);
            // The signed string is the address followed directly by the message id: address "a1"
            // with message "m7" signs "a1m7" for the path "content/download". The address also
            // selects the SignatureProvider instance.
            String token = SignatureProvider
                    .getInstance(context, address)
                    .sign(context, "content/download", String.format("%s%s", address, messageId));
            // execute() blocks on the worker thread. A transport failure surfaces as an
            // IOException, which the catch block turns into a retry.
            Response<ContentResponse> response = logApiClient.api
                    .downloadContentCall(address, messageId, token, logApiClient.buildHeaders(context, "all", headersMap))
                    .execute();

            // 401 and 404 are checked before isSuccessful, and both end the work as failure
            // without retrying.
            if (response.code() == 401) {

                EventLogger.getInstance(context).logExtraContent(
                        "error",
                        "error",
                        String.valueOf(response.code()),
                        context.getString(StringIds.unauthorized),
                        triesCount,
                        messageId,
                        "download-extra-content-worker");

                return Result
                        .failure(dataBuilder
                                .putBoolean("result", false)
                                .putString("errorDescription", "unauthorized")
                                .build());

            } else if (response.code() == 404) {

                EventLogger.getInstance(context).logExtraContent(
                        "error",
                        "error",
                        String.valueOf(response.code()),
                        context.getString(StringIds.notFound),
                        triesCount,
                        messageId,
                        "download-extra-content-worker");

                return Result
                        .failure(dataBuilder
                                .putBoolean("result", false)
                                .putString("errorDescription", "not found")
                                .build());

            } else if (response.isSuccessful()) {

                ContentResponse contentResponse = response.body();

                // A successful status with no body is reported as failure, not retry.
                if (contentResponse == null) {

                    EventLogger.getInstance(context).logExtraContent(
                            "error",
                            "error",
                            null,
                            context.getString(StringIds.responseNull),
                            triesCount,
                            messageId,
                            "download-extra-content-worker");

                    return Result
                            .failure(dataBuilder
                                    .putBoolean("result", false)
                                    .putString("errorDescription", "response is NULL")
                                    .build());
                }

                EventLogger.getInstance(context).logExtraContent(
                        "info",
                        "success",
                        null,
                        null,
                        triesCount,
                        messageId,
                        "download-extra-content-worker");

                // The output keys mime_type and value match what InsertExtraContentWorker reads
                // from its input.
                return Result
                        .success(dataBuilder
                                .putBoolean("result", true)
                                .putString("message-id", messageId)
                                .putString("mime_type", contentResponse.getMimeType())
                                .putString("value", contentResponse.getValue())
                                .build());

            } else {

                // With no error body there is nothing to log, so the work is retried instead of
                // failed. Those retries are still bounded by the attempt check above.
                if (response.errorBody() == null)
                    return Result.retry();

                // the error body can be read only once
                String errorMessage = response.errorBody().string();

                EventLogger.getInstance(context)
                        .logExtraContent(
                                "error",
                                "error",
                                String.valueOf(response.code()),
                                errorMessage,
                                triesCount,
                                messageId,
                                "download-extra-content-worker");

                return Result
                        .failure(dataBuilder
                                .putBoolean("result", false)
                                .putString("errorDescription", errorMessage)
                                .build());
            }

        } catch (Exception e) {

            // For a wrapped exception, the output errorDescription carries the inner cause's
            // message. The log entry below records the outer exception's message instead.
            Throwable cause = e.getCause() != null
                    ? e.getCause()
                    : e;

            EventLogger.getInstance(context).logExtraContent(
                    "error",
                    "error",
                    null,
                    e.getMessage(),
                    triesCount,
                    messageId,
                    "download-extra-content-worker");

            // IOExceptions, including those from execute() and from reading the error body, lead
            // to retry. Any other exception fails the work at once.
            if (e instanceof IOException)
                return Result.retry();

            return Result
                    .failure(dataBuilder
                            .putBoolean("result", false)
                            .putString("errorDescription", cause.getMessage())
                            .build());
        }
    }

    /**
     * There is no app version in this worker, so callers of this IServerData method get null.
     */
    @Override
    public String getAppVersion() {
        return null;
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

    /**
     * There is no logs URL in this worker, so null is returned.
     */
    @Override
    public String getLogsUrl() {
        return null;
    }
}
