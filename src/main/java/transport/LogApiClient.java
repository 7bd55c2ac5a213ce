package transport;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.response.SendLogsResponse;
import xz.ApiClient;

/**
 * The push SDK's client of its log server: uploads a log file as a multipart form to logsUrl,
 * with the server's basic credentials and the caller's extra headers.
 */
public final class LogApiClient {
    private static volatile LogApiClient instance;

    interface LogApi {
        @Multipart
        @POST
        Call<SendLogsResponse> sendLogs(@Url String url, @HeaderMap Map<String, String> headers,
                                        @Part("client") RequestBody client, @Part("device") RequestBody device,
                                        @Part MultipartBody.Part file);
    }

    public String logsUrl;
    private IServerData serverData;
    private LogApi api;

    private LogApiClient() {
    }

    public static LogApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (LogApiClient.class) {
                if (instance == null) instance = new LogApiClient();
            }
        }
        return instance;
    }

    /** Takes the server data for the next requests; the log URL comes from it until set anew. */
    public synchronized void init(Context context, IServerData serverData) {
        this.serverData = serverData;
        this.logsUrl = serverData.getLogsUrl();
        OkHttpClient client = ApiClient.basicAuthClient(() -> this.serverData);
        api = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LogApi.class);
    }

    public Response<SendLogsResponse> sendLogs(String client, String device, String fileName,
                                               Map<String, String> headers, File file) throws IOException {
        MediaType text = MediaType.get("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName,
                RequestBody.create(file, MediaType.get("application/octet-stream")));
        return api.sendLogs(logsUrl, headers == null ? Collections.emptyMap() : headers,
                RequestBody.create(client == null ? "" : client, text),
                RequestBody.create(device == null ? "" : device, text), part).execute();
    }
}
