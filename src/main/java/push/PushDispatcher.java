package push;

import actions.PushAction;
import executors.AndroidSchedulers;
import h3.x_2;
import logging.AppLog;
import notification.NotificationHandler;
import notification.NotificationTask;
import payload.NotifyPayload;

import java.util.Map;

/**
 * Routes a push message to the NotificationHandler registered in delegates under the message's
 * header key.
 */
public final class PushDispatcher {
    public final Map delegates;

    public PushDispatcher(Map delegates) {
        this.delegates = delegates;
    }

    public final void dispatch(NotifyPayload message) {
        AppLog.debug("Push message \"" + message + "\"");
        // A key with no registered handler gets two warnings logged, and the message is dropped
        // without any notification.
        NotificationHandler handler = (NotificationHandler) this.delegates.get(message.getHeader().getKey());
        if (handler != null) {
            // The same action object serves both paths below, so it runs exactly once, either
            // inline or through the executor.
            PushAction action = new PushAction(8, handler, message);
            // Run right away when the notification channel exists, otherwise go through the executor first
            if (((x_2) handler.notificationManager.getValue()).b.getNotificationChannel("jivo_sdk_message") != null) {
                action.invoke();
                return;
            }
            ((AndroidSchedulers) handler.schedulers).executor.execute(new NotificationTask(handler, action, 0));
        } else {
            AppLog.warn("There is no delegate to handle push message");
            AppLog.warn(" --> key=" + message.getHeader().getKey());
        }
    }
}
