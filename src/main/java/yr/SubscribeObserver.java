package yr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logger.EventLogger;
import prefs.SharedPrefs;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;

/**
 * On the server's answer to subscribe, stores the subscription (the full address, the client
 * token, the Firebase token, the uuid and the environment) and tells the caller.
 */
public class SubscribeObserver implements Observer<StatusResponse> {
    private final SubscribeRepository repository;
    private final ApiCallback callback;
    private final String fullAddress;
    private final String clientToken;
    private final String uuid;
    private final String environment;
    private final String address;
    private final String firebaseToken;

    public SubscribeObserver(SubscribeRepository repository, ApiCallback callback, String fullAddress, String clientToken,
                             String uuid, String environment, String address, String firebaseToken) {
        this.repository = repository;
        this.callback = callback;
        this.fullAddress = fullAddress;
        this.clientToken = clientToken;
        this.uuid = uuid;
        this.environment = environment;
        this.address = address;
        this.firebaseToken = firebaseToken;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusResponse response) {
        SharedPrefs.getInstance(repository.context).preferences.edit()
                .putString("address", fullAddress)
                .putString("client", clientToken)
                .putString("googleToken", firebaseToken)
                .putString("uuid", uuid)
                .putString("environment", environment)
                .apply();
        EventLogger.getInstance(repository.context).logSubscribe("info", "success", null,
                "subscribed " + address, 1, null, "subscribe-repository");
        callback.getResponse(new ApiResponse(true, fullAddress));
    }

    @Override
    public void onError(Throwable e) {
        EventLogger.getInstance(repository.context).logSubscribe("error", "error", null,
                e.getMessage(), 1, null, "subscribe-repository");
        callback.getResponse(new ApiResponse(false, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
