/*
 * Abstract Huawei push service that a host app extends. It mirrors the FCM service: onCreate
 * builds six handlers and the notification settings, and makes the service each handler's owner
 * and serverData. Incoming messages are converted with fromHuaweiMessage and passed to
 * WingsMessageFactory.processingMessage together with those handlers. A returned Message of type 0
 * goes through the subclass's modifyMessage and then showMessage. Unlike the FCM service, every
 * new push token is saved to shared preferences under "huaweiToken".
 */
package ru.elletra.push.sdk.model.messaging;

import a00.NotificationSettings;

import android.content.Context;

import androidx.annotation.Keep;

import prefs.SharedPrefs;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.header.HttpHeaderManager;
import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.push.WingsMessage;
import ru.elletra.push.sdk.utils.WingsMessageFactory;

import yr.StatisticsHandler;
import yr.CityAdapter;
import yr.AnalyticsHandler;
import yr.TokenHandler;
import yr.ServerDataBinder;
import yr.RegistrationHandler;

import logger.EventLogger;

/**
 * Базовый HCM сервис.
 */
public abstract class WingsHcmService
        extends HmsMessageService
        implements HttpHeaderManager, IServerData {

    protected static final String TAG = WingsHcmService.class.toString();
    /**
     * Set in onCreate to the application context. The message and token callbacks below read it,
     * so onCreate must run before them.
     */
    public Context context;
    public RegistrationHandler registrationHandler;
    public TokenHandler tokenHandler;
    public StatisticsHandler statisticsHandler;
    public ServerDataBinder trackingHandler;
    public CityAdapter cacheHandler;
    public AnalyticsHandler analyticsHandler;
    public NotificationSettings settings;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registrationHandler = new RegistrationHandler(context);
        tokenHandler = new TokenHandler(context);
        trackingHandler = new ServerDataBinder(context);
        cacheHandler = new CityAdapter(context);
        statisticsHandler = new StatisticsHandler(context);
        analyticsHandler = new AnalyticsHandler(context);
        settings = new NotificationSettings(context);
        // Each handler gets this service as both owner and serverData, so they use this service's
        // HttpHeaderManager and IServerData implementations.
        registrationHandler.owner = this;
        tokenHandler.owner = this;
        trackingHandler.owner = this;
        cacheHandler.owner = this;
        statisticsHandler.owner = this;
        analyticsHandler.owner = this;
        registrationHandler.serverData = this;
        tokenHandler.serverData = this;
        trackingHandler.serverData = this;
        cacheHandler.serverData = this;
        statisticsHandler.serverData = this;
        analyticsHandler.serverData = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Keep
    public abstract String getDefaultAddress();

    /**
     * <p>
     * Добавление измененного сообщения в кэш<br>
     * Возврат измененного сообщения<br>
     * Показ сообщения пользователю<br>
     * Cкрытие сообщения<br>
     * и т.п.
     * </p>
     * При возврате <code>NULL</code> показывается исходное сообщение
     */
    @Keep
    public abstract RemoteMessage modifyMessage(RemoteMessage message);

    /**
     * Показать пуш сообщение
     */
    @Keep
    public abstract void showMessage(RemoteMessage message, int notificationID, String channelId);

    @Override
    @Keep
    public void onSendError(String messageId, Exception exception) {
        // The error is logged against the failed message id with a count of 1 and no extra message
        // text.
        super.onSendError(messageId, exception);
        EventLogger
                .getInstance(context)
                .log(
                        "error",
                        "messageReceived",
                        "error",
                        null,
                        exception.getMessage(),
                        1,
                        null,
                        messageId,
                        "wings-hcm-service");
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        WingsMessage wingsMessage = WingsMessageFactory.fromHuaweiMessage(message);
        Message msg = new WingsMessageFactory().processingMessage(
                context,
                this,
                this,
                registrationHandler,
                tokenHandler,
                analyticsHandler,
                trackingHandler,
                settings,
                cacheHandler,
                statisticsHandler,
                wingsMessage,
                getDefaultAddress(),
                false);

        // A null result, or any type other than 0, stops handling before the subclass hooks run.
        if (msg == null)
            return;

        if (msg.getType() != 0)
            return;

        // The hook sees the raw Huawei RemoteMessage, and a null return falls back to it.
        RemoteMessage original = modifyMessage(message);

        RemoteMessage finalMessage = original != null ?
                original
                : message;

        int notificationId = msg.getNotificationId();
        // "1" is used as the channel when the settings carry no channel id.
        String channelId = settings.channelId != null ?
                settings.channelId
                : "1";

        showMessage(finalMessage, notificationId, channelId);
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        SharedPrefs
                .getInstance(context)
                .preferences.edit()
                .putString("huaweiToken", token)
                .apply();
    }
}
