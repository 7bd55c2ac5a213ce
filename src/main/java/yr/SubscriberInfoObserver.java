package yr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logger.EventLogger;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.SubscriberInfo;

/**
 * Hands the subscriber's data that the server returned to the caller's callback.
 */
public class SubscriberInfoObserver implements Observer<SubscriberInfo> {
    private final SubscribeRepository repository;
    private final ApiCallback callback;

    public SubscriberInfoObserver(SubscribeRepository repository, ApiCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SubscriberInfo info) {
        EventLogger.getInstance(repository.context).logSubscriberInfo("info", "success", null,
                "subscriber info received", 1, null, "subscribe-repository");
        callback.getResponse(new ApiResponse(true, String.valueOf(info)));
    }

    @Override
    public void onError(Throwable e) {
        EventLogger.getInstance(repository.context).logSubscriberInfo("error", "error", null,
                e.getMessage(), 1, null, "subscribe-repository");
        callback.getResponse(new ApiResponse(false, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
