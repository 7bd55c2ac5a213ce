/*
 * Implements the config request's callbacks as one Function1 whose kind picks the behaviour. Kind
 * 0 registers kind 1 as the success callback and kind 2 as the error callback on a StateObserver.
 * Kind 1 logs and calls connect() on what socketService.a returns for ConnectState. Kind 2 logs,
 * passes the message to setError on the ErrorState result and hands a Throwable to the logger. Any
 * other kind takes a Config, writes its values into FileStorage, the license flag and presence,
 * and returns a Boolean instead of Unit.
 */
package app.injection;

import kotlin.Unit;
import com.fensanix.sdk.model.pojo.config.Config;
import kotlin.jvm.functions.Function1;
import log.AppLog;
import logsink.LogSink;
import app.state2.StateObserver;
import states.ConnectState;
import states.ErrorState;
import storage.FileStorage;
import text.TextUtils2;
import app.callbacks.UploadController;

public final class ConfigResponseHandler implements Function1 {
    public final int kind;
    public final ConfigRefresher appComponents;

    public ConfigResponseHandler(ConfigRefresher appComponents, int kind) {
        this.kind = kind;
        this.appComponents = appComponents;
    }

    @Override
    public final Object invoke(Object object) {
        Unit response = Unit.INSTANCE;
        ConfigRefresher configRefresher = appComponents;
        switch (kind){
            case 0:
                StateObserver stateObserver = (StateObserver) object;
                stateObserver.getClass();
                stateObserver.onSuccess(new ConfigResponseHandler(configRefresher, 1));
                stateObserver.onError(new ConfigResponseHandler(configRefresher, 2));
                return response;
            // The Boolean is only null-checked; its value does not change what happens.
            case 1:
                ((Boolean) object).getClass();
                AppLog.info("Successful request to get config");
                configRefresher.socketService.a(ConnectState.class).connect();
                return response;
            case 2:
                String errorMsg = (String) object;
                errorMsg.getClass();
                LogSink logSink = AppLog.sink;
                AppLog.error("An unsuccessful request to get config, error - ".concat(errorMsg));
                configRefresher.socketService.a(ErrorState.class).setError(errorMsg);
                configRefresher.logger.log(new Throwable(errorMsg));
                return response;
            default:
                Config config = (Config) object;
                config.getClass();
                FileStorage storage = configRefresher.account;
                storage.setSiteId(config.i());
                storage.setRetryDelay(config.d());
                storage.setServerUrl(config.c());
                storage.setSecret(config.e());
                UploadController settings = configRefresher.settings;
                Boolean hasLicense = config.f();
                // A missing license flag counts as licensed, so null stores true.
                settings.setHasLicense(hasLicense != null ? hasLicense.booleanValue() : true);
                configRefresher.presence.update(config.g());
                // Returns true only when the value stored through setServerUrl is not blank. A
                // blank value gives false even though every value above has already been saved.
                return !TextUtils2.isBlank(config.c());
        }
    }
}
