package zz;

import android.content.Context;

import java.util.Map;

import crypto.SignatureProvider;
import io.reactivex.Observable;
import ru.elletra.push.sdk.api.response.StatusResponse;
import xz.ApiClient;
import yr.LogRepository;
import yr.ServerDataBinder;
import yr.SubscribeRepository;

/**
 * Which push clouds (Huawei, Google, Xiaomi) the app uses, and the self check of the tokens of
 * the enabled ones against the push server. It keeps its own repositories.
 */
public class CloudRepository {
    public final Context context;
    public final SubscribeRepository subscribeRepository;
    public final ServerDataBinder statusRepository;
    public final LogRepository logRepository;
    public Boolean huaweiEnabled;
    public Boolean googleEnabled;
    public Boolean xiaomiEnabled;

    public CloudRepository(Context context) {
        this.context = context;
        subscribeRepository = new SubscribeRepository(context);
        statusRepository = new ServerDataBinder(context);
        logRepository = new LogRepository(context);
    }

    /** Asks the server whether the address is subscribed with the tokens of the enabled clouds. */
    public Observable<StatusResponse> selfCheck(String clientToken, String huaweiToken, String xiaomiToken,
                                                String subscrAddress) {
        return Observable.defer(() -> {
            ApiClient.getInstance(context).configure(context, subscribeRepository.serverData);
            ApiClient apiClient = ApiClient.getInstance(context);
            String google = Boolean.FALSE.equals(googleEnabled) ? null : clientToken;
            String huawei = Boolean.TRUE.equals(huaweiEnabled) ? huaweiToken : null;
            String xiaomi = Boolean.TRUE.equals(xiaomiEnabled) ? xiaomiToken : null;
            Map<String, String> headers = subscribeRepository.headerManager != null
                    ? subscribeRepository.headerManager.getAdditionalHeaders("subscriber/check") : null;
            String signature = SignatureProvider.getInstance(context, subscrAddress)
                    .sign(context, "subscriber/check", subscrAddress);
            return apiClient.api.selfCheck(subscrAddress, google, huawei, xiaomi, signature,
                    apiClient.buildHeaders(context, "all", headers));
        });
    }
}
