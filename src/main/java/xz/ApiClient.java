package xz;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import crypto.SignatureProvider;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import prefs.SharedPrefs;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.requestParams.SubscribeParams;
import ru.elletra.push.sdk.api.requestParams.UnsubscribeParams;
import ru.elletra.push.sdk.api.requestParams.UpdateStatusParams;
import ru.elletra.push.sdk.api.requestParams.UpdateSubscriberParams;
import ru.elletra.push.sdk.api.response.ContentResponse;
import ru.elletra.push.sdk.api.response.HistoryResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;
import ru.elletra.push.sdk.api.response.SubscriberInfo;
import wr.HistoryParams;

/**
 * The push SDK's client of its push server: the server URL and basic credentials come from the
 * IServerData given to configure; each request path is also the key of its extra headers.
 */
public final class ApiClient {
    private static volatile ApiClient instance;

    public interface PushApi {
        @POST("subscribe")
        Observable<StatusResponse> subscribe(@Body SubscribeParams params, @HeaderMap Map<String, String> headers);

        @POST("unsubscribe")
        Observable<StatusResponse> unsubscribe(@Body UnsubscribeParams params, @HeaderMap Map<String, String> headers);

        @GET("subscriber/get")
        Observable<SubscriberInfo> getSubscriberInfo(@Query("address") String address, @Query("environment") String environment,
                                                     @Query("signature") String signature, @HeaderMap Map<String, String> headers);

        @GET("content/download")
        Observable<ContentResponse> downloadContent(@Query("address") String address, @Query("messageId") String messageId,
                                                    @Query("signature") String signature, @HeaderMap Map<String, String> headers);

        @GET("content/download")
        Call<ContentResponse> downloadContentCall(@Query("address") String address, @Query("messageId") String messageId,
                                                  @Query("signature") String signature, @HeaderMap Map<String, String> headers);

        @GET("push/messages/history/get")
        Single<HistoryResponse> getHistory(@Query("address") String address, @Query("offset") String offset,
                                           @QueryMap Map<String, String> filters, @Query("signature") String signature,
                                           @HeaderMap Map<String, String> headers);

        @POST("subscriber/update")
        Observable<StatusResponse> updateSubscriber(@Body UpdateSubscriberParams params, @HeaderMap Map<String, String> headers);

        @GET("subscriber/check")
        Observable<StatusResponse> selfCheck(@Query("address") String address, @Query("googleToken") String googleToken,
                                             @Query("huaweiToken") String huaweiToken, @Query("xiaomiToken") String xiaomiToken,
                                             @Query("signature") String signature, @HeaderMap Map<String, String> headers);

        @POST("notifications")
        Single<StatusResponse> sendStatus(@Body UpdateStatusParams params, @QueryMap Map<String, String> trackData,
                                              @HeaderMap Map<String, String> headers);

        @POST("notifications")
        Call<StatusResponse> sendStatusCall(@Body UpdateStatusParams params, @QueryMap Map<String, String> trackData,
                                            @HeaderMap Map<String, String> headers);
    }

    public PushApi api;
    private IServerData serverData;
    private String baseUrl;

    private ApiClient() {
    }

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) instance = new ApiClient();
            }
        }
        return instance;
    }

    /** Takes the server data for the next requests; the client is rebuilt when the URL changes. */
    public synchronized void configure(Context context, IServerData serverData) {
        this.serverData = serverData;
        String url = serverData.getServerUrl();
        if (url == null) throw new NullPointerException("server url is NULL");
        if (!url.endsWith("/")) url = url + "/";
        if (api != null && url.equals(baseUrl)) return;
        OkHttpClient client = basicAuthClient(() -> this.serverData);
        baseUrl = url;
        api = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PushApi.class);
    }

    /** A client that adds the server's basic credentials (from {@code serverData} at each request) when it has a login. */
    public static OkHttpClient basicAuthClient(Supplier<IServerData> serverData) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            IServerData data = serverData.get();
            if (data == null || data.getServerLogin() == null) return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder()
                    .header("Authorization", Credentials.basic(data.getServerLogin(),
                            data.getServerPassword() == null ? "" : data.getServerPassword()))
                    .build());
        }).build();
    }

    /**
     * The headers of a request: for the "all" set the client id and the app version that the SDK
     * stored, then the caller's extra headers, which win.
     */
    public Map<String, String> buildHeaders(Context context, String set, Map<String, String> extra) {
        Map<String, String> headers = new HashMap<>();
        if ("all".equals(set)) {
            SharedPrefs prefs = SharedPrefs.getInstance(context);
            String client = prefs.getString("client");
            String appVersion = prefs.getString("app-version");
            if (client != null) headers.put("client", client);
            if (appVersion != null) headers.put("app-version", appVersion);
        }
        if (extra != null) headers.putAll(extra);
        return headers;
    }

    public Single<HistoryResponse> getHistory(Context context, String address, String offset, HistoryParams params,
                                              Map<String, String> headers) {
        configure(context, serverData);
        Map<String, String> filters = new HashMap<>();
        if (params.fromDate != null) filters.put("fromDate", params.fromDate);
        if (params.toDate != null) filters.put("toDate", params.toDate);
        if (params.amount != null) filters.put("amount", params.amount);
        if (params.periodInDays != null) filters.put("periodInDays", params.periodInDays);
        if (params.filter != null) filters.put("filter", params.filter);
        String signature = SignatureProvider.getInstance(context, address)
                .sign(context, "push/messages/history/get", offset != null ? address + offset : address);
        return api.getHistory(address, offset, filters, signature, buildHeaders(context, "all", headers));
    }

    /** Sends the message's status (1 delivered, 2 read) for the address, with the cloud it came by. */
    public Single<StatusResponse> sendStatusAsync(Context context, String address, String messageId, int status,
                                                  String cloud, Map<String, String> headers, Map<String, String> trackData) {
        UpdateStatusParams params = new UpdateStatusParams(context, address, messageId, String.valueOf(status), cloud);
        return api.sendStatus(params, trackData != null ? trackData : Collections.emptyMap(),
                buildHeaders(context, "all", headers));
    }

    /** The same request as sendStatusAsync, run on the calling thread (for the workers). */
    public Response<StatusResponse> sendStatus(Context context, String address, String messageId, int status,
                                               String cloud, Map<String, String> headers, Map<String, String> trackData)
            throws IOException {
        UpdateStatusParams params = new UpdateStatusParams(context, address, messageId, String.valueOf(status), cloud);
        return api.sendStatusCall(params, trackData != null ? trackData : Collections.emptyMap(),
                buildHeaders(context, "all", headers)).execute();
    }
}
