/*
 * Retries the delivery status report for a batch of message ids passed in the work input. The
 * constructor copies server credentials, target address, cloud, and the serialized headers, track
 * data and id list out of the input data, and binds a ServerDataBinder to the worker. doWork
 * parses those strings with DataParser, configures the shared ApiClient with this worker, then
 * starts one asynchronous status 1 request per id. Each successful response records a
 * MessageStatus row in the LocalCache status table; each failure is only logged.
 */
package ru.elletra.push.sdk.model.status.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.SingleObserver;

import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.storage.LocalCache;
import ru.elletra.push.sdk.utils.DataParser;

import yr.ServerDataBinder;
import xz.ApiClient;
import logger.EventLogger;

/**
 * Implements IServerData so the object that runs the job also supplies server URL, login and
 * password; logs URL and app version are reported as null.
 */
public class RetryDeliveredWorker extends Worker implements IServerData {

    /**
     * Built from Class.toString, so the tag reads "class " followed by the fully qualified name.
     */
    public static final String TAG = RetryDeliveredWorker.class.toString();

    public final Context context;

    public final String serverUrl;
    public final String serverLogin;
    public final String serverPassword;
    public final String address;
    public final String headers;
    public final String trackData;
    /**
     * Serialized list of ids still to report, turned into a List by DataParser.toList in doWork.
     */
    public final String unsentIds;
    public final String cloud;
    public final ServerDataBinder binder;

    /**
     * Every input value is read once here, and a key missing from the input data leaves its field
     * null, which the parsing in doWork then receives.
     */
    public RetryDeliveredWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;

        serverUrl = getInputData().getString("server_url");
        serverLogin = getInputData().getString("server_login");
        serverPassword = getInputData().getString("server_password");
        address = getInputData().getString("address");
        headers = getInputData().getString("headers");
        trackData = getInputData().getString("trackData");
        unsentIds = getInputData().getString("unsent_ids");
        cloud = getInputData().getString("cloud");

        // The binder is bound to this worker at construction, and its context is used later to
        // reach LocalCache when a response succeeds.
        binder = new ServerDataBinder(context);
        binder.bind(this);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Map<String, String> extraHeaders = DataParser.toMap(headers);
        Map<String, String> extraTrackData = DataParser.toMap(trackData);
        List<String> ids = DataParser.toList(unsentIds);
        EventLogger.getInstance(context)
                .log("trace", "deliveryWorker", "success", null, null, 1, "retrying to update status DELIVERED " + ids,
                null, "retry-delivered-worker");

        // Configured before the loop so every request in the batch uses this worker's server
        // settings.
        ApiClient.getInstance(context).configure(context, this);

        // A null or empty id list skips the network entirely and still reports success.
        if ((ids != null) && !ids.isEmpty()) {
            for (String _id : ids) {
                try {
                    // Status code 1 is the one this worker logs as DELIVERED. The request is
                    // subscribed on the io scheduler and observed on the main thread, so the loop
                    // only starts each request and moves on without waiting for its reply.
                    ApiClient.getInstance(context).sendStatusAsync(context, address, _id, 1, cloud, extraHeaders, extraTrackData)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver() {
                                @Override
                                public void onSubscribe(Disposable handle) {
                                }

                                // Only a 2xx response writes a record, and a non-successful
                                // response produces no log entry here. Any exception while logging
                                // or inserting is caught so it never reaches the observer.
                                @Override
                                public void onSuccess(Object data) {
                                    Response response = (Response) data;

                                    try {
                                        if (response.isSuccessful()) {
                                            EventLogger.getInstance(context)
                                                    .log("info", "deliveryWorker", "success", null, null, 1,
                                                    "successfully updated status DELIVERED", _id, "retry-delivered-worker");

                                            ServerDataBinder binder = RetryDeliveredWorker.this.binder;
                                            // The record is flagged true, stamped with the current
                                            // time and given status 1, matching the code just
                                            // sent.
                                            MessageStatus status = new MessageStatus(_id, true, new Date(), 1);
                                            LocalCache.getInstance(binder.context).getStatusDao().insert(status);
                                        }
                                    } catch (Exception exception) {
                                        EventLogger.getInstance(context)
                                                .logWithCloud("error", "error", null, exception.getMessage(), 1, null, null, null, _id,
                                                "retry-delivered-worker");
                                    }
                                }

                                // A network or conversion error for one id is logged under both
                                // the worker name and TAG, and the other ids in the batch are
                                // unaffected.
                                @Override
                                public void onError(Throwable t) {
                                    EventLogger.getInstance(context)
                                            .log("error", "deliveryWorker", "error", null, t.getMessage(), 1, null, _id,
                                            "retry-delivered-worker");

                                    EventLogger.getInstance(context)
                                            .log("error", "deliveryWorker", "error", null, t.getMessage(), 1, null, _id, TAG);
                                }
                            });
                } catch (Exception e) {
                    // An exception thrown while building or subscribing a request stops the loop
                    // and fails the whole job, so later ids are not started in this run.
                    EventLogger.getInstance(context).log("error", "deliveryWorker", "error", null, e.getMessage(), 1, null, _id, TAG);

                    return ListenableWorker.Result.failure();
                }
            }

            // Success here means every request was started; each server reply is handled only in
            // the observer above.
            return ListenableWorker.Result.success();
        } else {
            EventLogger.getInstance(context)
                    .log("trace", "deliveryWorker", "success", null, null, 1,
                    "nothing to retry, not delivered message 0", null, "retry-delivered-worker");

            return ListenableWorker.Result.success();
        }
    }

    /**
     * These getters return the values read from the input data, and they are fixed for the
     * worker's life because the fields are final.
     */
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
