package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;
import java.util.List;
import java.util.Map;

import logger.EventLogger;
import retrofit2.Response;
import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.StatusResponse;
import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.storage.LocalCache;
import ru.elletra.push.sdk.utils.DataParser;
import xz.ApiClient;

/**
 * Sends status 2 (READ) for every message id in "unsent_ids" and records each one the server
 * accepted; it retries while any send fails.
 */
public class MarkAllAsReadWorker extends Worker implements IServerData {
    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final String address;
    public final String headers;
    public final String unsentIds;

    public MarkAllAsReadWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        address = getInputData().getString("address");
        headers = getInputData().getString("headers");
        unsentIds = getInputData().getString("unsent_ids");
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        List<String> ids = DataParser.toList(unsentIds);
        if (ids == null || ids.isEmpty()) return Result.success();
        Map<String, String> extraHeaders = DataParser.toMap(headers);
        ApiClient.getInstance(context).configure(context, this);
        boolean failed = false;
        for (String messageId : ids) {
            try {
                Response<StatusResponse> response = ApiClient.getInstance(context)
                        .sendStatus(context, address, messageId, 2, null, extraHeaders, null);
                if (response.isSuccessful()) {
                    LocalCache.getInstance(context).getStatusDao().insert(new MessageStatus(messageId, true, new Date(), 2));
                } else {
                    failed = true;
                }
            } catch (Exception e) {
                EventLogger.getInstance(context).log("error", "markAllAsRead", "error", null, e.getMessage(),
                        getRunAttemptCount() + 1, null, messageId, "mark-all-as-read-worker");
                failed = true;
            }
        }
        return failed ? Result.retry() : Result.success();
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
