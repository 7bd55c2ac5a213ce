/*
 * Logs an incoming push message and hands it to the MessageNotifier registered under its
 * notification key.
 */
package push;

import app.dispatch3.LambdaDispatcher;
import jivo.AppLog;
import notification.NotificationTask;
import notifications.MessageNotifier;

import java.util.Map;

public final class PushDispatcher {
    public final Map delegates;

    public PushDispatcher(Map delegates) {
        this.delegates = delegates;
    }

    public final void dispatch(PushMessage message) {
        AppLog.INSTANCE.logInfo("Push message \"" + message + "\"");
        // The lookup uses the key from the message's notification; with no entry, two error lines
        // are logged and the message is dropped.
        MessageNotifier handler = (MessageNotifier) this.delegates.get(message.getNotification().getKey());
        if (handler != null) {
            LambdaDispatcher action = new LambdaDispatcher(8, handler, message);
            // Run right away when the notification channel exists, otherwise go through the executor first
            if (handler.notificationManager.getValue().getNotificationChannel("jivo_sdk_message") != null) {
                action.invoke();
                return;
            }
            handler.schedulers.d.execute(new NotificationTask(handler, action, 0));
        } else {
            AppLog.INSTANCE.logError("There is no delegate to handle push message");
            AppLog.INSTANCE.logError(" --> key=" + message.getNotification().getKey());
        }
    }
}
