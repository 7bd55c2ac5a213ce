/*
 * Abstract Xiaomi push receiver that a host app extends. It holds the same six handlers and the
 * notification settings as the FCM and HCM services, and wires itself in as their owner and
 * serverData. Unlike those services it has no onCreate. The handlers are built only in
 * initHandlers, which onCommandResult calls, so they stay null until a command result arrives.
 * Registration results and notification clicks are only logged at debug level.
 */
package ru.elletra.push.sdk.model.messaging;

import a00.NotificationSettings;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import prefs.SharedPrefs;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.header.HttpHeaderManager;

import yr.StatisticsHandler;
import yr.CityAdapter;
import yr.AnalyticsHandler;
import yr.TokenHandler;
import yr.ServerDataBinder;
import yr.RegistrationHandler;

/**
 * Базовый XCM <b>MIUI</b> сервис.
 */

public abstract class WingsXcmReceiver
        extends PushMessageReceiver
        implements HttpHeaderManager, IServerData {

    public static final String TAG = WingsXcmReceiver.class.toString();
    public Context context;
    public RegistrationHandler registrationHandler;
    public TokenHandler tokenHandler;
    public StatisticsHandler statisticsHandler;
    public ServerDataBinder trackingHandler;
    public CityAdapter cacheHandler;
    public AnalyticsHandler analyticsHandler;
    public NotificationSettings settings;

    /**
     * Returns the context field rather than any framework context.
     */
    @Keep
    public Context getBaseContext() {
        return context;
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
     */
    @Keep
    public abstract MiPushMessage modifyMessage(MiPushMessage message);

    /**
     * Показать пуш сообщение
     */
    @Keep
    public abstract void showMessage(MiPushMessage message, int notificationID, String channelId);

    @Keep
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult");
    }

    @Keep
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        // Each command result rebuilds all handlers from the given context, replacing any earlier
        // set. The SharedPrefs instance returned here is not kept.
        initHandlers(context);
        SharedPrefs.getInstance(context);
    }

    @Keep
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.d(TAG, "onNotificationMessageClicked");
    }

    /**
     * Declared final. Each handler is built from the given context and gets this receiver as owner
     * and serverData, the same wiring the FCM and HCM services use in onCreate.
     */
    public final void initHandlers(Context context) {
        registrationHandler = new RegistrationHandler(context);
        tokenHandler = new TokenHandler(context);
        trackingHandler = new ServerDataBinder(context);
        cacheHandler = new CityAdapter(context);
        statisticsHandler = new StatisticsHandler(context);
        analyticsHandler = new AnalyticsHandler(context);
        settings = new NotificationSettings(context);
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
}
