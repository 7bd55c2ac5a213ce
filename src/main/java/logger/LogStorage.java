package logger;

import android.content.Context;

import java.io.File;

/**
 * Where the push SDK keeps its log files until LogsTransmit uploads them: a folder in the app's
 * files directory.
 */
public final class LogStorage {
    private static volatile LogStorage instance;

    public final String logsPath;

    private LogStorage(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "wings_logs");
        dir.mkdirs();
        logsPath = dir.getAbsolutePath();
    }

    public static LogStorage getInstance(Context context) {
        if (instance == null) {
            synchronized (LogStorage.class) {
                if (instance == null) instance = new LogStorage(context);
            }
        }
        return instance;
    }
}
