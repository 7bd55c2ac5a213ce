package logger;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The push SDK's event log: each event is one JSON line in the day's file
 * "<yyyy-MM-dd>-WingsPushSDK.log" under LogStorage.logsPath, which LogsTransmit uploads.
 */
public final class EventLogger {
    private static volatile EventLogger instance;

    private final Context context;

    private EventLogger(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventLogger getInstance(Context context) {
        if (instance == null) {
            synchronized (EventLogger.class) {
                if (instance == null) instance = new EventLogger(context);
            }
        }
        return instance;
    }

    public void log(String level, String action, String status, String code, String description,
                    int attempt, String message, String messageId, String loggerName) {
        JsonObject event = new JsonObject();
        event.addProperty("time", System.currentTimeMillis());
        event.addProperty("level", level);
        event.addProperty("action", action);
        event.addProperty("status", status);
        event.addProperty("code", code);
        event.addProperty("description", description);
        event.addProperty("attempt", attempt);
        event.addProperty("message", message);
        event.addProperty("messageId", messageId);
        event.addProperty("logger", loggerName);
        write(event.toString());
    }

    public void logSubscribe(String level, String status, String code, String message, int attempt,
                             String messageId, String loggerName) {
        log(level, "subscribe", status, code, null, attempt, message, messageId, loggerName);
    }

    public void logUnsubscribe(String level, String status, String code, String message, int attempt,
                               String messageId, String loggerName) {
        log(level, "unsubscribe", status, code, null, attempt, message, messageId, loggerName);
    }

    public void logSubscriberInfo(String level, String status, String code, String message, int attempt,
                                  String messageId, String loggerName) {
        log(level, "subscriberInfo", status, code, null, attempt, message, messageId, loggerName);
    }

    public void logExtraContent(String level, String status, String code, String message, int attempt,
                                String messageId, String loggerName) {
        log(level, "extraContent", status, code, null, attempt, message, messageId, loggerName);
    }

    /** A status update's event; the cloud, when given, is added to the message. */
    public void logWithCloud(String level, String status, String code, String description, int attempt,
                          String message, String cloud, String statusName, String messageId, String loggerName) {
        log(level, statusName != null ? statusName : "status", status, code, description, attempt,
                cloud != null ? cloud + ": " + message : message, messageId, loggerName);
    }

    private synchronized void write(String line) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File file = new File(LogStorage.getInstance(context).logsPath, day + "-WingsPushSDK.log");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            Log.e("EventLogger", "log not written", e);
        }
    }
}
