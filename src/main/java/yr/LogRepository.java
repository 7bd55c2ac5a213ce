package yr;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ru.elletra.push.sdk.api.header.HttpLogHeaderManager;
import ru.elletra.push.sdk.logging.LogsTransmit;

/**
 * Sends the push SDK's log files to the logs server through the LogsTransmit worker.
 */
public class LogRepository extends Lazy {
    public HttpLogHeaderManager logHeaderManager;

    public LogRepository(Context context) {
        super(context);
    }

    /** A service message asks for the client's logs: they are sent. */
    @Override
    public void updateClient(String client, String device) {
        sendLogs(client, device);
    }

    /** Enqueues one LogsTransmit run with the server data, the ids and the log headers. */
    public void sendLogs(String client, String device) {
        Data inputData = new Data.Builder()
                .putString("server_url", serverData.getServerUrl())
                .putString("server_login", serverData.getServerLogin())
                .putString("server_password", serverData.getServerPassword())
                .putString("log_server_url", serverData.getLogsUrl())
                .putString("client", client)
                .putString("device", device)
                .putString("headers", gson.toJson(logHeaderManager != null
                        ? logHeaderManager.getAdditionalHeaders("logs") : null))
                .build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(LogsTransmit.class)
                .setConstraints(constraints).setInputData(inputData).build());
    }
}
