/*
 * Holds the seven dependencies used around a config request and null-checks each one at
 * construction. scheduleUpdate posts a DispatchRunnable that carries this refresher and the stored
 * widget id to the main-thread dispatcher. ConfigResponseHandler works on the same fields: the
 * socket service for state changes, the file storage for the returned values, settings for the
 * license flag, presence for its update and logger for failures.
 */
package app.injection;

import api.MessageCache;
import com.fensanix.sdk.socket.JivoWebSocketService;
import app.events2.Logger;
import messages.Messages;
import app.dispatch2.DispatchRunnable;
import scheduling.AndroidSchedulers;
import scheduling.Schedulers;
import storage.FileStorage;
import text.TextUtils2;
import app.callbacks.UploadController;

public final class ConfigRefresher {
    public final Schedulers socketClient;
    public final FileStorage account;
    public final MessageCache messageStore;
    public final JivoWebSocketService socketService;
    public final UploadController settings;
    public final Messages presence;
    public final Logger logger;

    public ConfigRefresher(Schedulers socketClient, FileStorage account, MessageCache messageStore, JivoWebSocketService socketService, UploadController settings, Messages presence, Logger logger) {
        socketClient.getClass();
        account.getClass();
        messageStore.getClass();
        socketService.getClass();
        settings.getClass();
        presence.getClass();
        logger.getClass();
        this.socketClient = socketClient;
        this.account = account;
        this.messageStore = messageStore;
        this.socketService = socketService;
        this.settings = settings;
        this.presence = presence;
        this.logger = logger;
    }

    /**
     * Does nothing without a non-blank widget id (the session token the config request is made
     * for). The token is read once and captured by the runnable, so a later change does not affect the queued run.
     */
    public final void scheduleUpdate() {
        FileStorage storage = this.account;
        String sessionToken = storage.getWidgetId();
        if (TextUtils2.isBlank(sessionToken)) {
            return;
        }
        // The cast requires socketClient to be an AndroidSchedulers. Any other Schedulers
        // implementation throws ClassCastException here, after the blank check has already passed.
        AndroidSchedulers.MainThread dispatcher = ((AndroidSchedulers) socketClient).dispatcher;
        DispatchRunnable dispatchRunnable = new DispatchRunnable(16, this, sessionToken);
        dispatcher.getClass();
        dispatcher.b.post(dispatchRunnable);
    }
}
