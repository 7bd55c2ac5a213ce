package yr;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logger.EventLogger;
import prefs.SharedPrefs;
import ru.elletra.push.sdk.api.requestParams.UpdateSubscriberParams;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;
import xz.ApiClient;

/**
 * The subscriber's side of the push server: subscribe, unsubscribe, read and update the
 * subscriber's data.
 */
public class SubscribeRepository extends SubscriptionRepository {

    public SubscribeRepository(Context context) {
        super(context);
    }

    /**
     * Sends the subscriber's attributes for the stored address; a subscriberId, when given, is the
     * subscriber's new address.
     */
    public void updateSubscriberInfo(String subscriberId, TreeMap<String, String> fullMap, ApiCallback callback) {
        String address = SharedPrefs.getInstance(context).getString("address");
        Map<String, String> headers = headerManager != null ? headerManager.getAdditionalHeaders("subscriber/update") : null;
        if (serverData.getServerUrl() == null) {
            throw new NullPointerException("server url is NULL");
        }
        if (address == null) {
            callback.getResponse(new ApiResponse(false, "address is NULL"));
            return;
        }
        ApiClient.getInstance(context).configure(context, serverData);
        ApiClient apiClient = ApiClient.getInstance(context);
        UpdateSubscriberParams params = new UpdateSubscriberParams(context, address, subscriberId, fullMap);
        apiClient.api.updateSubscriber(params, apiClient.buildHeaders(context, "all", headers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StatusResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StatusResponse response) {
                        callback.getResponse(new ApiResponse(true, String.valueOf(response)));
                    }

                    @Override
                    public void onError(Throwable e) {
                        EventLogger.getInstance(context).logSubscriberInfo("error", "error", null,
                                e.getMessage(), 1, null, "subscribe-repository");
                        callback.getResponse(new ApiResponse(false, e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
