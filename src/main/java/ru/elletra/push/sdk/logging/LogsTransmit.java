/*
 * Background WorkManager job that uploads SDK log files to a log server one at a time and applies
 * the logging settings the server sends back. The constructor reads server URLs, credentials,
 * client and device ids and a JSON header map from the worker's input data. The worker is then
 * handed to LogApiClient as its IServerData source, so the getters below supply the URLs and
 * credentials. doWork gives up on the third run; otherwise it collects matching files, uploads
 * each one, deletes each file the server accepts, and stops at the first failure or missing
 * response.
 */
package ru.elletra.push.sdk.logging;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import prefs.SharedPrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.SendLogsResponse;

import transport.LogApiClient;

import logger.EventLogger;
import logger.LogStorage;

/**
 * Implements IServerData so the same object that holds the input data can be passed to
 * LogApiClient.init as the source of URLs and credentials.
 */
public class LogsTransmit extends Worker implements IServerData {

    /**
     * Class.toString() gives "class " followed by the fully qualified name, so log lines are
     * tagged with that whole string.
     */
    public static final String logTag = LogsTransmit.class.toString();
    public final Context context;
    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final String logServerUrl;
    public final String client;
    public final String device;
    /**
     * Parsed from the "headers" input string; a missing entry gives Gson a null string, and Gson
     * then returns null rather than an empty map.
     */
    public final Map<String, String> headers;

    public LogsTransmit(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        logServerUrl = getInputData().getString("log_server_url");
        client = getInputData().getString("client");
        device = getInputData().getString("device");
        // The TypeToken subclass keeps the generic Map<String, String> type at runtime, which Gson
        // needs to build a string-to-string map.
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        headers = new Gson().fromJson(getInputData().getString("headers"), type);
    }

    @NonNull
    @Override
    public Result doWork() {
        SendLogsResponse sendLogsResponse;
        // getRunAttemptCount starts at 0, so the first run has retryCount 1; the run with attempt
        // count 2 gets retryCount 3 and stops below without uploading.
        int retryCount = getRunAttemptCount() + 1;
        Data.Builder resultData = new Data.Builder();
        LogApiClient.getInstance(context).init(context, this);
        if (retryCount >= 3) {
            EventLogger.getInstance(context).log(
                    "error",
                    "sendLogs",
                    "error",
                    null,
                    "Tries exceeded",
                    retryCount,
                    null,
                    null,
                    "logs-transmit"
            );
            resultData.putString("result", "tries exceeded");
            return Result.failure(resultData.build());
        }
        // Log files are listed from the storage directory; listFiles returns null when the
        // directory is missing or cannot be read, which leaves the list empty.
        String logDir = LogStorage.getInstance(context).logsPath + File.separator;
        ArrayList<File> files = new ArrayList<>();
        File[] allFiles = new File(logDir).listFiles();
        if (allFiles != null) {
            for (File f : allFiles) {
                // Only files whose name contains "-WingsPushSDK" are uploaded; other files in the
                // directory are left alone.
                if (f.getName().contains("-WingsPushSDK")) files.add(f);
            }
        }

        Response<SendLogsResponse> sendLogsResponseApiResponse;
        // Default outcome: with no matching files the loop never runs, and the job ends as a
        // failure with empty output data.
        Result result = Result.failure(resultData.build());
        if (files.size() > 0) {
            for (File f : files) {
                try {
                    // The client is set up again before each file, and it then gets its log URL
                    // set directly from this worker's input.
                    LogApiClient.getInstance(context).init(context, this);
                    LogApiClient apiClient = LogApiClient.getInstance(context);
                    String logsUrl = logServerUrl;
                    if (logsUrl == null) {
                        // This exception is not an IOException, so the catch below does not handle
                        // it and it leaves doWork.
                        throw new IllegalArgumentException("logServerUrl is NULL");
                    }
                    apiClient.logsUrl = logsUrl;
                    // The file's own name is sent as the name argument next to the client and
                    // device ids and the parsed headers.
                    sendLogsResponseApiResponse = LogApiClient.getInstance(context).sendLogs(client, device, (f != null ? f.getName() : null), headers, f);
                    if (sendLogsResponseApiResponse != null) {
                        // 401 and 404 are checked before isSuccessful, and each becomes a failure
                        // whose output carries the error code and description.
                        if (sendLogsResponseApiResponse.code() == 401) {
                            EventLogger.getInstance(context).log(
                                    "error",
                                    "sendLogs",
                                    "error",
                                    String.valueOf(sendLogsResponseApiResponse.code()),
                                    "401, unauthorized",
                                    retryCount,
                                    null,
                                    null,
                                    "logs-transmit"
                            );
                            // resultData is shared by all files, so keys from an earlier file stay
                            // in the output unless a later file writes them again.
                            resultData.putString("errorCode", "401");
                            resultData.putString("errorDescription", "unauthorized");
                            resultData.putString("result", "unauthorized");
                            result = Result.failure(resultData.build());
                        } else if (sendLogsResponseApiResponse.code() == 404) {
                            EventLogger.getInstance(context).log(
                                    "error",
                                    "sendLogs",
                                    "error",
                                    String.valueOf(sendLogsResponseApiResponse.code()),
                                    "404, not found",
                                    retryCount,
                                    null,
                                    null,
                                    "logs-transmit"
                            );
                            resultData.putString("errorCode", "404");
                            resultData.putString("errorDescription", "not found");
                            resultData.putString("result", "not found");
                            result = Result.failure(resultData.build());
                        } else if (sendLogsResponseApiResponse.isSuccessful()) {
                            // A 2xx reply counts as success only when its body parsed; an empty
                            // body becomes a failure.
                            sendLogsResponse = sendLogsResponseApiResponse.body();
                            if (sendLogsResponse != null) {
                                handleResponse(sendLogsResponse);
                                resultData.putString("result", "success");
                                // Deleting the file after it is accepted keeps it out of the file
                                // list on any later run; a failed delete is ignored.
                                if (f != null && f.delete()) {
                                    Log.i(logTag, f.getName() + " removed");
                                }
                                result = Result.success(resultData.build());
                            } else {
                                EventLogger.getInstance(context).log(
                                        "error",
                                        "sendLogs",
                                        "error",
                                        null,
                                        null,
                                        retryCount,
                                        "response is NULL",
                                        null,
                                        "logs-transmit"
                                );
                                resultData.putString("result", "response is NULL");
                                result = Result.failure(resultData.build());
                            }
                        } else {
                            if (sendLogsResponseApiResponse.errorBody() != null) {
                                // Reading the error body can throw IOException, which goes to the
                                // catch below and sets the failure result to the exception
                                // message.
                                String errorText = sendLogsResponseApiResponse.errorBody().string();
                                EventLogger.getInstance(context).log(
                                        "error",
                                        "sendLogs",
                                        "error",
                                        null,
                                        null,
                                        retryCount,
                                        errorText,
                                        null,
                                        "logs-transmit"
                                );
                                resultData.putString("result", errorText);
                            } else {
                                EventLogger.getInstance(context).log(
                                        "error",
                                        "sendLogs",
                                        "error",
                                        null,
                                        "request timed out",
                                        retryCount,
                                        null,
                                        null,
                                        "logs-transmit"
                                );
                                resultData.putString("result", "request timed out");
                            }
                            result = Result.failure(resultData.build());
                        }
                    } else {
                        EventLogger.getInstance(context).log(
                                "error",
                                "sendLogs",
                                "error",
                                null,
                                "response is NULL",
                                retryCount,
                                null,
                                null,
                                "logs-transmit"
                        );
                        // A null Response is the only case that asks WorkManager to run the job
                        // again; the next run's higher attempt count moves it toward the three-run
                        // limit.
                        result = Result.retry();
                        break;
                    }
                } catch (IOException e) {
                    EventLogger.getInstance(context).log(
                            "error",
                            "sendLogs",
                            "error",
                            null,
                            e.getMessage(),
                            retryCount,
                            null,
                            null,
                            "logs-transmit"
                    );
                    resultData.putString("result", e.getMessage());
                    // Failures from reading or sending are turned into a failure result, so the
                    // loop stops after this file.
                    result = Result.failure(resultData.build());
                }
                // Stop sending the remaining files after the first failure
                if (result != null && result.equals(Result.failure(resultData.build()))) {
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public String getAppVersion() {
        // No app version is supplied to the client from this worker.
        return null;
    }

    @Override
    public String getLogsUrl() {
        return logServerUrl;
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
    public String getServerUrl() {
        return serverUrl;
    }

    public final void handleResponse(SendLogsResponse response) {
        // Only a status of "success", in any letter case, is acted on; other statuses change
        // nothing.
        if (response.getStatus().equalsIgnoreCase("success")) {
            EventLogger.getInstance(context).log(
                    "info",
                    "sendLogs",
                    "success",
                    null,
                    null,
                    1,
                    response.getStatus(),
                    null,
                    "logs-transmit"
            );

            SendLogsResponse.LoggingControl loggingControl = response.getLoggingControl();
            if (loggingControl != null) {
                // Logging stays on only when the server sends exactly 1; any other value turns the
                // stored flag off.
                boolean isLoggingOn = (loggingControl.getSendLogs() == 1);
                boolean isVendorValid = false;
                if (loggingControl.getVendorList() != null) {
                    for (String vendor : loggingControl.getVendorList()) {
                        // Matching is a case-sensitive substring test, so an entry "Xiaomi Redmi"
                        // matches a device whose manufacturer is "Xiaomi".
                        if (vendor.contains(Build.MANUFACTURER)) {
                            isVendorValid = true;
                            break;
                        }
                    }
                }
                boolean isSdkValid = false;
                if (loggingControl.getSdkVersionList() != null) {
                    for (String sdk : loggingControl.getSdkVersionList()) {
                        // SDK version of this build
                        if ("1.6.1.11".equalsIgnoreCase(sdk)) {
                            isSdkValid = true;
                            break;
                        }
                    }
                }

                // The sendLogs flag is written whenever loggingControl is present, whether or not
                // the vendor or SDK version matched.
                SharedPrefs.getInstance(context).preferences.edit().putBoolean("sendLogs", isLoggingOn).apply();
                // The server's log level is stored only when this device's manufacturer or this
                // SDK version is in the server's lists; otherwise the stored level stays as it
                // was.
                if (isVendorValid || isSdkValid) {
                    SharedPrefs.getInstance(context).preferences.edit().putString("log-level", loggingControl.getLogLevel()).apply();
                }
            }
        }
    }
}
