package yr;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logger.EventLogger;
import prefs.SharedPrefs;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;

/**
 * On the server's answer to unsubscribe, forgets the stored address and push tokens and tells the
 * caller; the attempt counter goes into the log.
 */
public class UnsubscribeObserver implements Observer<StatusResponse> {
    private final SubscribeRepository repository;
    private final AtomicInteger attempts;
    private final String unsubscribeAddress;
    private final String xiaomiToken;
    private final Boolean deleteHistory;
    private final ApiCallback callback;

    public UnsubscribeObserver(SubscribeRepository repository, AtomicInteger attempts, String unsubscribeAddress,
                               String xiaomiToken, Boolean deleteHistory, ApiCallback callback) {
        this.repository = repository;
        this.attempts = attempts;
        this.unsubscribeAddress = unsubscribeAddress;
        this.xiaomiToken = xiaomiToken;
        this.deleteHistory = deleteHistory;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusResponse response) {
        SharedPrefs.getInstance(repository.context).preferences.edit()
                .remove("address")
                .remove("googleToken")
                .remove("huaweiToken")
                .remove("xiaomiToken")
                .apply();
        EventLogger.getInstance(repository.context).logUnsubscribe("info", "success", null,
                "unsubscribed, delete history: " + deleteHistory, attempts.get(), null, "subscribe-repository");
        callback.getResponse(new ApiResponse(true, unsubscribeAddress));
    }

    @Override
    public void onError(Throwable e) {
        EventLogger.getInstance(repository.context).logUnsubscribe("error", "error", null,
                e.getMessage(), attempts.get(), null, "subscribe-repository");
        callback.getResponse(new ApiResponse(false, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
