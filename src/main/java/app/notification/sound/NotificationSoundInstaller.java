/*
 * Copies every asset under the notifications asset folder into a notifications directory inside
 * the app's files dir, writing through a FileProvider content URI. installSounds lists the assets,
 * builds their asset paths and ensures the target directory exists. It then copies each sound in
 * its own try block, so one failure is logged and the remaining sounds are still processed. The
 * constructor keeps the context provider and schedulers and wraps an ActionRunner in a Lazy.
 */
package app.notification.sound;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.navigation3.Closeables;

import cartdialog.ActionRunner;

import app.logsink.LogSink;

import app.context.ContextProvider;

import app.lazy.Lazy;

import app.scheduling.Schedulers;

import app.log.AppLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class NotificationSoundInstaller {
    public final ContextProvider host;
    public final Lazy lazyDispatcher;
    public final Schedulers logger;

    public NotificationSoundInstaller(ContextProvider contextProvider, Schedulers schedulers) {
        Objects.requireNonNull(contextProvider);
        Objects.requireNonNull(schedulers);
        Objects.requireNonNull(contextProvider);
        Objects.requireNonNull(schedulers);
        this.host = contextProvider;
        this.logger = schedulers;
        ActionRunner actionRunner = new ActionRunner(this, 15);
        this.lazyDispatcher = new Lazy(actionRunner);
    }

    public final void installSounds() throws IOException {
        ContextProvider contextProvider = this.host;
        // list can throw IOException, which leaves installSounds; a null result skips all work.
        String[] list = contextProvider.getContext().getAssets().list("notifications");
        if (list != null) {
            // Paths are stored in the same order as list, so index i later pairs list[i] with its
            // asset path; for example, alert.mp3 becomes notifications/alert.mp3.
            ArrayList arrayList = new ArrayList(list.length);
            for (String assetName : list) {
                StringBuilder assetPath = new StringBuilder("notifications");
                assetPath.append('/');
                assetPath.append(assetName);
                arrayList.add(assetPath.toString());
            }
            File file = new File(contextProvider.getContext().getFilesDir(), "notifications");
            // The message is logged only when the directory was missing and mkdirs succeeded; if
            // creation fails, each later write fails and is logged per sound.
            if (!file.exists() && file.mkdirs()) {
                AppLog.info("Create directory for notifications sounds");
            }
            for (int i = 0; i < list.length; i++) {
                String soundName = list[i];
                File soundFile = new File(file, soundName);
                // The URI is built outside the try, so an exception from getUriForFile ends the
                // whole install rather than only this sound.
                Uri uri = FileProvider.getUriForFile(contextProvider.getContext(), contextProvider.getContext().getPackageName() + ".jivosdk.fileprovider", soundFile);
                ContentResolver contentResolver = contextProvider.getContext().getContentResolver();
                String failureMessage = "Can not save sound \"" + soundName + "\"";
                try {
                    OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                    // A null stream skips this sound without any log.
                    if (openOutputStream != null) {
                        try {
                            InputStream open = contextProvider.getContext().getAssets().open((String) arrayList.get(i));
                            try {
                                // Copies in 8 KB chunks until read returns -1 at the end of the
                                // asset.
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = open.read(buffer)) != -1) {
                                    openOutputStream.write(buffer, 0, read);
                                }
                                openOutputStream.flush();
                                LogSink logSink = AppLog.sink;
                                AppLog.info("Notification sound \"" + soundName + "\" successfully copied to files dir");
                            } catch (Throwable failure) {
                                // On failure, each stream is closed through
                                // Closeables.closeFinally along with the failure, then the failure
                                // is rethrown to the enclosing handler; on success, both streams
                                // are closed explicitly, input first.
                                Closeables.closeFinally(open, failure);
                                throw failure;
                            }
                            open.close();
                        } catch (Throwable failure) {
                            Closeables.closeFinally(openOutputStream, failure);
                            throw failure;
                        }
                        openOutputStream.close();
                    }
                } catch (Exception e) {
                    // Any Exception from opening or copying becomes an error log naming the sound;
                    // an Error still propagates out of installSounds.
                    LogSink logSink = AppLog.sink;
                    AppLog.error(failureMessage);
                }
            }
        }
    }
}
