package yr;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import logger.EventLogger;
import ru.elletra.push.sdk.model.status.worker.SendDeliveredWorker;

import ru.elletra.push.sdk.api.IServerData;

/**
 * The push SDK's status repository: reports a message's delivered and read statuses to the
 * server with the server data bound to it.
 */
public class ServerDataBinder extends BaseRepository {
    public Object owner;

    public ServerDataBinder(Context context) {
        super(context);
    }

    /** Takes the server data from its owner (a worker or a push service). */
    public void bind(IServerData owner) {
        this.serverData = owner;
    }

    /**
     * Queues the DELIVERED status of a message (SendDeliveredWorker, once a network is there),
     * with the server data, headers and track data it needs; serviceMessage marks a service
     * message's status in the log.
     */
    public void sendStatus(IServerData data, String address, String messageId, String cloud,
                           Map<String, String> headers, Map<String, String> trackData, boolean serviceMessage) {
        EventLogger.getInstance(context).logWithCloud("trace", "success", null, null, 1,
                serviceMessage ? "queueing service message status DELIVERED" : "queueing status DELIVERED",
                cloud, null, messageId, "status-repository");
        Data input = new Data.Builder()
                .putString("server_url", data.getServerUrl())
                .putString("server_login", data.getServerLogin())
                .putString("server_password", data.getServerPassword())
                .putString("address", address)
                .putString("message-id", messageId)
                .putString("cloud", cloud)
                .putString("headers", headers != null ? gson.toJson(headers) : null)
                .putString("trackData", trackData != null ? gson.toJson(trackData) : null)
                .build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(SendDeliveredWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                .setInputData(input)
                .build());
    }
}
