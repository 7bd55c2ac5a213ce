/*
 * Facade of the push SDK. The constructor builds one repository per concern from a single Context,
 * and setServerData and setHeaderManager copy the server settings and header provider into each of
 * them, including the three repositories nested in cloudRepository. Most public calls read the
 * stored subscriber address from SharedPrefs, fetch extra headers for an endpoint key, then either
 * sign and send a request through ApiClient with RxJava or chain WorkManager jobs. setServerData
 * is the only place in this class that gives the repositories their serverData, and every path
 * here that calls getServerUrl reads that field.
 */
package ru.elletra.push.sdk.model;

import a00.Notifier;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkManager;

import settings.CacheSettings;
import prefs.SharedPrefs;
import b00.StorageCleaner;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import crypto.SignatureProvider;

import r4.SdkInstance;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.header.HttpHeaderManager;
import ru.elletra.push.sdk.api.header.HttpLogHeaderManager;
import ru.elletra.push.sdk.api.requestParams.SubscribeParams;
import ru.elletra.push.sdk.api.requestParams.UnsubscribeParams;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.DownloadContentCallback;
import ru.elletra.push.sdk.api.response.HistoryResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;
import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.push.MessageData;
import ru.elletra.push.sdk.model.push.WingsMessage;
import ru.elletra.push.sdk.model.status.worker.CheckDeliveredWorker;
import ru.elletra.push.sdk.model.status.worker.CheckReadWorker;
import ru.elletra.push.sdk.model.status.worker.GetNotReadStatusesWorker;
import ru.elletra.push.sdk.model.status.worker.MarkAllAsReadWorker;
import ru.elletra.push.sdk.model.status.worker.SendDeliveredWorker;
import ru.elletra.push.sdk.model.status.worker.SendReadWorker;
import ru.elletra.push.sdk.storage.CacheWrapper;
import ru.elletra.push.sdk.storage.LocalCache;
import ru.elletra.push.sdk.utils.DataParser;
import ru.elletra.push.sdk.utils.WingsMessageFactory;

import yr.BaseRepository;
import yr.CityAdapter;
import yr.DataRepository;
import yr.ExtraContentObserver;
import yr.ExtraContentRepository;
import yr.HistoryRepository;
import yr.LogRepository;
import yr.ServerDataBinder;
import yr.StatusObserver;
import yr.SubscribeObserver;
import yr.SubscribeRepository;
import yr.SubscriberInfoObserver;
import yr.UnsubscribeObserver;

import logger.EventLogger;

import zz.CloudRepository;

import wr.HistoryParams;

import c00.RetryPolicy;
import c00.LinearRetry;

import wz.StringIds;

import xz.ApiClient;

public class WingsPushSDK {
    public final Context context;
    /**
     * These two copies are only read by processMessage, which returns false while either is still
     * null; the repositories keep their own copies.
     */
    public IServerData serverData;
    public HttpHeaderManager headerManager;

    /**
     * Each repository is built from the same Context in the constructor. Its serverData and
     * headerManager fields are filled later by the setters below.
     */
    public final SubscribeRepository subscribeRepository;
    public final HistoryRepository historyRepository;
    public final ExtraContentRepository extraContentRepository;
    public final ServerDataBinder statusRepository;
    public final LogRepository logRepository;
    public final CloudRepository cloudRepository;
    /**
     * Stored as messageRepository and used only as an argument to the message factory in
     * processMessage and by setServerData and setHeaderManager.
     */
    public final CityAdapter messageRepository;
    public final DataRepository dataRepository;
    public final Notifier notifier;



    @Keep
    public WingsPushSDK(Context context){
        this.context = context;

        subscribeRepository = new SubscribeRepository(context);
        historyRepository = new HistoryRepository(context);
        extraContentRepository = new ExtraContentRepository(context);
        statusRepository = new ServerDataBinder(context);
        logRepository = new LogRepository(context);
        cloudRepository = new CloudRepository(context);
        messageRepository = new CityAdapter(context);
        dataRepository = new DataRepository(context);
        notifier = new Notifier(context);

        // The static init runs after the instance field is created, and both receive the same
        // Context.
        Notifier.init(context);
    }

    @Keep
    public static String getSDKVersion(){
        // The singleton is touched for its side effect only; the returned version literal does not
        // depend on it.
        SdkInstance.getInstance();
        return "1.6.1.11";
    }

    @Keep
    public Single<CacheWrapper> disableEncryption(){
        // The process-wide flag changes as soon as this method runs, before anyone subscribes to
        // the returned Single. enableEncryption is the mirror image with true.
        CacheSettings.encrypted = false;
        return LocalCache.createAsync(context, false);
    }

    @Keep
    public void downloadExtraContent(String msgId, DownloadContentCallback callback){
        // Checks run in this order: message id, stored address, server URL. Each failure is logged
        // and reported through the callback on the calling thread. Only the success path returns
        // early and leaves the callback to ExtraContentObserver.
        ExtraContentRepository repository = extraContentRepository;
        String address = SharedPrefs.getInstance(context).getString("address");
        HttpHeaderManager manager = repository.headerManager;
        Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("content/download") : null;
        ApiResponse response;
        if (msgId == null) {
            EventLogger.getInstance(repository.context).logExtraContent("error", "error", null,
                    repository.context.getString(StringIds.messageIdNull), 1, null, "extra-content-repository");
            response = new ApiResponse(false, "messageId is null");
        } else if (address == null) {
            EventLogger.getInstance(repository.context).logExtraContent("error", "error", null,
                    repository.context.getString(StringIds.addressNull), 1, msgId, "extra-content-repository");
            response = new ApiResponse(false, "address is NULL");
        } else {
            // This is checked only after both null checks, so a missing address is reported in
            // preference to a missing server URL.
            if (repository.serverData.getServerUrl() != null) {
                ExtraContentObserver observer = new ExtraContentObserver(repository, msgId, callback);
                // configure is applied before the instance is used, so server data passed to
                // setServerData after construction still takes effect.
                ApiClient.getInstance(repository.context).configure(repository.context, repository.serverData);
                ApiClient apiClient = ApiClient.getInstance(repository.context);
                Context repositoryContext = repository.context;
                // The signed text is the address followed directly by the message id, under the
                // content/download key. For example, address "a1" and id "m7" sign "a1m7".
                String signature = SignatureProvider.getInstance(repositoryContext, address)
                        .sign(repositoryContext, "content/download", String.format("%s%s", address, msgId));
                // No scheduler or timeout is applied here, unlike getSubscriberInfo, so threading
                // follows the Observable returned by downloadContent.
                apiClient.api.downloadContent(address, msgId, signature, apiClient.buildHeaders(repositoryContext, "all", headers))
                        .subscribe(observer);
                return;
            }
            EventLogger.getInstance(repository.context).logExtraContent("error", "error", null,
                    repository.context.getString(StringIds.serverUrlNull), 1, msgId, "extra-content-repository");
            response = new ApiResponse(false, "serverUrl is NULL");
        }
        // Single exit shared by the three failure branches. The success branch has already
        // returned.
        callback.getResponse(response);
    }

    @Keep
    public void enableClouds(Boolean huawei, Boolean google, Boolean xiaomi){
        CloudRepository repository = cloudRepository;
        // Boolean objects are stored as passed, nulls included, in the order given by the
        // parameters.
        repository.huaweiEnabled = huawei;
        repository.googleEnabled = google;
        repository.xiaomiEnabled = xiaomi;
    }

    @Keep
    public Single<CacheWrapper> enableEncryption(){
        CacheSettings.encrypted = true;
        return LocalCache.createAsync(context, true);
    }

    @Keep
    public String getAddress(){
        return SharedPrefs.getInstance(context).getString("address");
    }

    @Keep
    public String getClientId(){
        return SharedPrefs.getInstance(context).getString("client");
    }

    @Keep
    public Single<HistoryResponse> getHistory(String filter) {
        // Delegates to the six-argument form with every optional argument null except the filter.
        return getHistory(null, null, null, null, null, filter);
    }

    @Keep
    public Single<HistoryResponse> getHistory(String offset, String filter) {
        // Same as above, but keeps the offset.
        return getHistory(offset, null, null, null, null, filter);
    }

    @Keep
    public Single<HistoryResponse> getHistory(String offset, String fromDate, String toDate, String amount, String periodInDays, String filter) {
        String address = SharedPrefs.getInstance(context).getString("address");
        // Without a stored address, no request is made and an already completed Single carrying an
        // unsuccessful HistoryResponse is returned.
        if (address != null) {
            // historyRepository is used here only for its header manager. The request itself goes
            // through ApiClient with the SDK context.
            BaseRepository repository = historyRepository;
            HistoryParams historyParams = new HistoryParams(fromDate, toDate, amount, periodInDays, filter);
            HttpHeaderManager manager = repository.headerManager;
            Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("push/messages/history/get") : null;
            return ApiClient.getInstance(context).getHistory(context, address, offset, historyParams, headers);
        }
        return Single.just(new HistoryResponse(false, null));
    }

    //Получение данных по клиенту
    @Keep
    public void getSubscriberInfo(ApiCallback callback) {
        // Delegates with a null environment, which also changes what is signed below.
        getSubscriberInfo(null, callback);
    }

    //Получение данных по клиенту
    @Keep
    public void getSubscriberInfo(String environment, ApiCallback callback) {
        SubscribeRepository repository = subscribeRepository;
        String address = SharedPrefs.getInstance(repository.context).getString("address");
        HttpHeaderManager manager = repository.headerManager;
        Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("subscriber/get") : null;
        // A missing server URL is logged and then thrown to the caller. A missing address is
        // reported through the callback instead.
        if (repository.serverData.getServerUrl() == null) {
            EventLogger.getInstance(repository.context).logSubscriberInfo("info", "success", null,
                    "server url is NULL", 1, null, "subscribe-repository");
            throw new NullPointerException("server url is NULL");
        }
        if (address == null) {
            EventLogger.getInstance(repository.context).logSubscriberInfo("info", "success", null,
                    "address is NULL", 1, null, "subscribe-repository");
            callback.getResponse(new ApiResponse(false, "address is NULL"));
        } else {
            ApiClient.getInstance(repository.context).configure(repository.context, repository.serverData);
            ApiClient apiClient = ApiClient.getInstance(repository.context);
            Context repositoryContext = repository.context;
            // The signed text is the address plus the environment when one is given. For example,
            // "a1" and "prod" sign "a1prod", and "a1" with a null environment signs "a1".
            String signature = SignatureProvider.getInstance(repositoryContext, address)
                    .sign(repositoryContext, "subscriber/get",
                            environment != null ? String.format("%s%s", address, environment) : String.format("%s", address));
            // The request is subscribed on the io scheduler and gives up after 30 seconds.
            // SubscriberInfoObserver receives its events on the Android main thread.
            apiClient.api.getSubscriberInfo(address, environment, signature, apiClient.buildHeaders(repositoryContext, "all", headers))
                    .timeout(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberInfoObserver(repository, callback));
        }
    }

    //Обновление данных по клиенту
    @Keep
    public void updateSubscriberInfo(String subscriberId, TreeMap<String, String> fullMap, ApiCallback callback) {
        subscribeRepository.updateSubscriberInfo(subscriberId, fullMap, callback);
    }

    //Обновление данных по клиенту
    @Keep
    public void updateSubscriberInfo(TreeMap<String, String> fullMap, ApiCallback callback) {
        // Delegates with a null subscriberId.
        updateSubscriberInfo(null, fullMap, callback);
    }

    @Keep
    public void markAllAsRead() {
        // The headers are fetched before validation, so the header manager is consulted even when
        // an exception is about to be thrown.
        ServerDataBinder repository = statusRepository;
        String address = SharedPrefs.getInstance(context).getString("address");
        HttpHeaderManager manager = repository.headerManager;
        Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("notifications") : null;
        // Both problems are thrown as exceptions rather than reported, because this method has no
        // callback.
        if (repository.serverData.getServerUrl() == null) {
            throw new NullPointerException("server url is NULL");
        }
        if (address == null) {
            throw new NullPointerException("address is NULL");
        }
        Constraints.Builder localConstraints = new Constraints.Builder();
        localConstraints.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
        localConstraints.setRequiresBatteryNotLow(false);
        localConstraints.setRequiresCharging(false);
        localConstraints.setRequiresStorageNotLow(false);
        int sdkInt = Build.VERSION.SDK_INT;
        // setRequiresDeviceIdle exists in WorkManager only from API 23, hence the version guard.
        if (sdkInt >= 23) {
            localConstraints.setRequiresDeviceIdle(false);
        }
        Constraints.Builder networkConstraints = new Constraints.Builder();
        networkConstraints.setRequiredNetworkType(NetworkType.CONNECTED);
        networkConstraints.setRequiresBatteryNotLow(false);
        networkConstraints.setRequiresCharging(false);
        networkConstraints.setRequiresStorageNotLow(false);
        if (sdkInt >= 23) {
            networkConstraints.setRequiresDeviceIdle(false);
        }
        // Server credentials, address and the JSON-serialised header map travel to the first
        // worker as WorkManager Data.
        Data.Builder inputData = new Data.Builder().putString("server_url", repository.serverData.getServerUrl())
                .putString("server_login", repository.serverData.getServerLogin())
                .putString("server_password", repository.serverData.getServerPassword())
                .putString("address", address)
                .putString("headers", repository.gson.toJson(headers));
        OneTimeWorkRequest getStatusesRequest = new OneTimeWorkRequest.Builder(GetNotReadStatusesWorker.class)
                .setConstraints(localConstraints.build()).setInputData(inputData.build()).build();
        // The second request gets no input of its own. With OverwritingInputMerger it receives the
        // first worker's output as input, and it runs only when connected and after the first
        // worker succeeds.
        OneTimeWorkRequest markReadRequest = new OneTimeWorkRequest.Builder(MarkAllAsReadWorker.class)
                .setConstraints(networkConstraints.build()).setInputMerger(OverwritingInputMerger.class).build();
        WorkManager.getInstance(repository.context).beginWith(getStatusesRequest).then(markReadRequest).enqueue();
    }

    @Keep
    public void markMsgListAsRead(List<MessageData> messageList) {
        // An empty list enqueues nothing. A null list throws NullPointerException from the
        // for-each.
        String address = SharedPrefs.getInstance(context).getString("address");

        for (MessageData data : messageList) {
            // Messages whose internal status is 2, the same code onMessageRead sends, are skipped.
            // The validation below runs only for messages that pass this test, so a list with none
            // of them never throws.
            if(data.getStatusNameInternal() != 2) {
                ServerDataBinder repository = statusRepository;
                String messageId = data.getMessageId();
                HttpHeaderManager manager = repository.headerManager;
                String headersJson = null;
                Map<String, String> additionalHeaders;
                if (manager != null) {
                    additionalHeaders = manager.getAdditionalHeaders("notifications");
                } else {
                    additionalHeaders = null;
                }
                // These checks run inside the loop. If they fail, the exception leaves the method,
                // and chains already enqueued for earlier messages in the list stay queued.
                if (repository.serverData.getServerUrl() == null) {
                    throw new NullPointerException("server url is NULL");
                }
                if (address == null) {
                    throw new NullPointerException("address is NULL");
                }
                Constraints.Builder localBuilder = new Constraints.Builder();
                localBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                localBuilder.setRequiresBatteryNotLow(false);
                localBuilder.setRequiresCharging(false);
                localBuilder.setRequiresStorageNotLow(false);
                Constraints.Builder networkBuilder = new Constraints.Builder();
                networkBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                networkBuilder.setRequiresBatteryNotLow(false);
                networkBuilder.setRequiresCharging(false);
                networkBuilder.setRequiresStorageNotLow(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    networkBuilder.setRequiresDeviceIdle(false);
                    localBuilder.setRequiresDeviceIdle(false);
                }
                Constraints networkConstraints = networkBuilder.build();
                Constraints localConstraints = localBuilder.build();
                // The cloud key is written with null explicitly. Only this first request carries
                // input data.
                Data.Builder inputData = new Data.Builder().putString("server_url", repository.serverData.getServerUrl())
                        .putString("server_login", repository.serverData.getServerLogin())
                        .putString("server_password", repository.serverData.getServerPassword())
                        .putString("address", address).putString("message-id", messageId).putString("cloud", null);
                // Without a header manager, headersJson stays null and the headers key is stored
                // without a value.
                if (additionalHeaders != null) {
                    headersJson = new Gson().toJson(additionalHeaders);
                }
                Data.Builder inputDataWithHeaders = inputData.putString("headers", headersJson);
                OneTimeWorkRequest checkDeliveredRequest = new OneTimeWorkRequest.Builder(CheckDeliveredWorker.class)
                        .setConstraints(localConstraints).setInputData(inputDataWithHeaders.build()).build();
                OneTimeWorkRequest checkReadRequest = new OneTimeWorkRequest.Builder(CheckReadWorker.class)
                        .setConstraints(localConstraints).setInputMerger(OverwritingInputMerger.class).build();
                OneTimeWorkRequest.Builder sendDeliveredBuilder = new OneTimeWorkRequest.Builder(SendDeliveredWorker.class)
                        .setConstraints(networkConstraints);
                // The two send steps retry with exponential backoff starting at 10000 ms, so the
                // delays run 10 s, 20 s, 40 s and so on. The check steps use WorkManager's default
                // backoff.
                BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
                TimeUnit unit = TimeUnit.MILLISECONDS;
                OneTimeWorkRequest sendDeliveredRequest = sendDeliveredBuilder.setBackoffCriteria(backoffPolicy, 10000L, unit)
                        .setInputMerger(OverwritingInputMerger.class).build();
                OneTimeWorkRequest sendReadRequest = new OneTimeWorkRequest.Builder(SendReadWorker.class)
                        .setConstraints(networkConstraints).setBackoffCriteria(backoffPolicy, 10000L, unit)
                        .setInputMerger(OverwritingInputMerger.class).build();
                // check delivered -> send delivered -> check read -> send read
                WorkManager.getInstance(repository.context).beginWith(checkDeliveredRequest).then(sendDeliveredRequest)
                        .then(checkReadRequest).then(sendReadRequest).enqueue();
                sendReadRequest.getId();
            }
        }
    }

    @Keep
    public void onMessageRead(String messageId, ApiCallback callback) {
        // Any exception inside the try, including the NullPointerException thrown for a missing
        // server URL, is caught, logged with the message id and turned into an unsuccessful
        // callback response. No exception reaches the caller.
        ServerDataBinder repository = statusRepository;
        String address = SharedPrefs.getInstance(context).getString("address");
        try {
            HttpHeaderManager manager = repository.headerManager;
            Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("subscriber/update") : null;
            ApiResponse response;
            // A null message id fails without any network call.
            if (messageId == null) {
                response = new ApiResponse(false, "messageId is null");
            } else {
                if (repository.serverData.getServerUrl() == null) {
                    throw new NullPointerException("server url is NULL");
                }
                if (address != null) {
                    ApiClient.getInstance(repository.context).configure(repository.context, repository.serverData);
                    // Sends status code 2 for this message, subscribed on io and observed on the
                    // main thread. The early return leaves the callback to StatusObserver.
                    ApiClient.getInstance(repository.context).sendStatusAsync(repository.context, address, messageId, 2, null, headers, null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new StatusObserver(repository, callback, messageId));
                    return;
                }
                response = new ApiResponse(false, "address is NULL");
            }
            callback.getResponse(response);
        } catch (Exception e) {
            EventLogger.getInstance(repository.context).logWithCloud("error", "error", null, e.getMessage(), 1,
                    null, null, null, messageId, "status-repository");
            callback.getResponse(new ApiResponse(false, e.getMessage()));
        }
    }

    @Keep
    public Boolean processMessage(WingsMessage message) {
        // Until both setServerData and setHeaderManager have been called, the message is not
        // processed and false is returned.
        if(serverData != null  && headerManager != null) {
            // The factory receives the shared server data, header manager and every repository, so
            // processing uses the same configuration as the rest of the SDK.
            Message processedMessage = new WingsMessageFactory().processingMessage(context, serverData, headerManager, subscribeRepository,
                    historyRepository, logRepository, statusRepository, notifier, messageRepository, dataRepository, message, null, true);

            // True when the factory returns null or a message of type 3. Any other result gives
            // false.
            if (processedMessage == null || processedMessage.getType() == 3) {
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    @Keep
    public Observable<StatusResponse> selfCheck(String clientToken){
        // The shorter overloads pass null for every token they do not take.
        return selfCheck(null, null, null, clientToken);
    }

    @Keep
    public Observable<StatusResponse> selfCheck(String clientToken,
                                 String subscrAddress) {
        return selfCheck(clientToken, null, null, subscrAddress);
    }

    @Keep
    public Observable<StatusResponse> selfCheck(String clientToken,
                                 String huaweiToken,
                                 String subscrAddress) {
        return selfCheck(clientToken, huaweiToken, null, subscrAddress);
    }

    @Keep
    public Observable<StatusResponse> selfCheck(String clientToken,
                                 String huaweiToken,
                                 String xiaomiToken,
                                 String subscrAddress){
        // retryWhen re-subscribes to the cloud check according to LinearRetry, built with 3 and
        // 5000. The caller sees an error only when that policy stops retrying.
        return cloudRepository.selfCheck(clientToken, huaweiToken, xiaomiToken, subscrAddress).retryWhen(new LinearRetry(3, 5000));
    }

    @Keep
    public void sendLogs(){
        // The stored client and device values are read at call time and may be null if never
        // saved.
        logRepository.sendLogs(SharedPrefs.getInstance(context).getString("client"),
                SharedPrefs.getInstance(context).getString("device"));
    }

    @Keep
    public void setHeaderManager(HttpHeaderManager headerManager) {
        // Every repository builds its own headers, so the manager must reach each of them,
        // including the three held inside cloudRepository. A repository left out here would send
        // requests without the extra headers.
        this.headerManager = headerManager;
        extraContentRepository.headerManager = headerManager;
        subscribeRepository.headerManager = headerManager;
        statusRepository.headerManager = headerManager;
        logRepository.headerManager = headerManager;
        cloudRepository.subscribeRepository.headerManager = headerManager;
        cloudRepository.statusRepository.headerManager = headerManager;
        cloudRepository.logRepository.headerManager = headerManager;
        historyRepository.headerManager = headerManager;
        messageRepository.headerManager = headerManager;
        dataRepository.headerManager = headerManager;
    }

    //Количество дней хранения сообщений в БД
    @Keep
    public void setLimitStorageDays(int days){
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        String value = String.valueOf(days);
        // The limit is stored as a string, and apply updates the in-memory preferences at once
        // while writing to disk asynchronously. applyLimits is then called with -1 as its second
        // argument and days as its third; setLimitStorageQuantity mirrors this with the arguments
        // swapped.
        prefs.preferences.edit().putString("storage_days", value).apply();
        StorageCleaner.applyLimits(context, -1, days);
    }

    //Количество сообщений в БД
    @Keep
    public void setLimitStorageQuantity(int messagesQuantity){
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        String value = String.valueOf(messagesQuantity);
        prefs.preferences.edit().putString("storage_quantity", value).apply();
        StorageCleaner.applyLimits(context, messagesQuantity, -1);
    }

    @Keep
    public void setLogHeaderManager(HttpLogHeaderManager headerManager) {
        // Only the two log repositories receive the log header manager; other repositories are
        // unaffected.
        logRepository.logHeaderManager = headerManager;
        cloudRepository.logRepository.logHeaderManager = headerManager;
    }

    @Keep
    public void setServerData(IServerData serverData) {
        this.serverData = serverData;
        extraContentRepository.serverData = serverData;
        subscribeRepository.serverData = serverData;
        statusRepository.serverData = serverData;
        logRepository.serverData = serverData;
        cloudRepository.subscribeRepository.serverData = serverData;
        cloudRepository.statusRepository.serverData = serverData;
        cloudRepository.logRepository.serverData = serverData;
        historyRepository.serverData = serverData;
        messageRepository.serverData = serverData;
        dataRepository.serverData = serverData;
        SharedPrefs prefs = SharedPrefs.getInstance(context);
        // A null serverData throws NullPointerException here, after the null has already been
        // assigned to every repository. The app version is persisted under app-version.
        String appVersion = serverData.getAppVersion();
        prefs.preferences.edit().putString("app-version", appVersion).apply();
    }

    //Получение уведомлений в статусе “Извещение доставлено” через приложение
    @Keep
    public void waitDeliveredStatus(boolean waitStatus){
        // Stored as a boolean under waitStatus for code that reads it later; nothing else changes
        // here.
        SharedPrefs.getInstance(context).preferences.edit().putBoolean("waitStatus", waitStatus).apply();
    }


    @Keep
    public void subscribe(String address,
            String firebaseToken, String clientToken, ApiCallback callback) {
        // Each shorter overload delegates with null for the arguments it does not take.
        subscribe(address, firebaseToken, clientToken, null, callback);
    }

    @Keep
    public void subscribe(String address,
            String firebaseToken, String clientToken, String uuid, ApiCallback callback) {
        subscribe (address, firebaseToken, clientToken, uuid, null, callback);
    }

    @Keep
    public void subscribe (String address,
            String firebaseToken, String clientToken, String uuid, String environment, ApiCallback callback) {
        SubscribeRepository repository = subscribeRepository;
        // The subscription address is the firebase token and the address joined by a dot. For
        // example, "t1" and "a1" give "t1.a1", and a null token gives "null.a1" through string
        // concatenation.
        String fullAddress = firebaseToken + "." + address;
        HttpHeaderManager manager = repository.headerManager;
        Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("subscribe") : null;
        // The address comes from the caller rather than SharedPrefs, so only the server URL is
        // validated. If it is missing, the failure is logged and thrown.
        if (repository.serverData.getServerUrl() == null) {
            EventLogger.getInstance(repository.context).logSubscribe("error", "error", null,
                    repository.context.getString(StringIds.serverUrlNull), 1, null, "subscribe-repository");
            throw new NullPointerException("subscribe(): server url is NULL");
        }
        // The observer receives the combined address and every original argument, so the result
        // handling can use each value separately.
        SubscribeObserver observer = new SubscribeObserver(repository, callback, fullAddress, clientToken, uuid, environment,
                address, firebaseToken);
        String[] tokens = DataParser.toTokenArray(clientToken, uuid, environment);
        ApiClient.getInstance(repository.context).configure(repository.context, repository.serverData);
        ApiClient apiClient = ApiClient.getInstance(repository.context);
        Context repositoryContext = repository.context;
        SdkInstance sdkInstance = SdkInstance.getInstance();
        String osVersion = Build.VERSION.RELEASE;
        String deviceInfo = sdkInstance.getDeviceInfo();
        // The request carries the platform name "Android", the OS release string and SdkInstance's
        // device info alongside the token array built from clientToken, uuid and environment.
        SubscribeParams params = new SubscribeParams(repositoryContext, fullAddress, "Android", osVersion, deviceInfo, tokens);
        apiClient.api.subscribe(params, apiClient.buildHeaders(repositoryContext, "all", headers)).subscribe(observer);
    }

    @Keep
    public void unsubscribe(String huaweiToken,
            ApiCallback callback) {
        // Forwards its argument as unsubscribeAddress and always sets deleteHistory to true.
        unsubscribe(huaweiToken, true, callback);
    }

    @Keep
    public void unsubscribe(String unsubscribeAddress,
            boolean deleteHistory,
            ApiCallback callback) {
        SubscribeRepository repository = subscribeRepository;
        String address = SharedPrefs.getInstance(context).getString("address");
        // The stored cloud tokens are read here rather than passed in, and go into the token array
        // in the order listed.
        String googleToken = SharedPrefs.getInstance(context).getString("googleToken");
        String huaweiToken = SharedPrefs.getInstance(context).getString("huaweiToken");
        String xiaomiToken = SharedPrefs.getInstance(context).getString("xiaomiToken");
        Boolean deleteHistoryFlag = deleteHistory;
        // The counter starts at 1 and is handed to UnsubscribeObserver, which shares it with the
        // request.
        AtomicInteger attempts = new AtomicInteger();
        attempts.getAndIncrement();
        HttpHeaderManager manager = repository.headerManager;
        Map<String, String> headers = manager != null ? manager.getAdditionalHeaders("unsubscribe") : null;
        // A missing server URL is logged and thrown. A missing stored address is logged and
        // reported through the callback.
        if (repository.serverData.getServerUrl() == null) {
            EventLogger.getInstance(repository.context).logUnsubscribe("error", "error", null,
                    repository.context.getString(StringIds.serverUrlNull), 1, null, "subscribe-repository");
            throw new NullPointerException("server url is NULL");
        }
        if (address == null) {
            EventLogger.getInstance(repository.context).logUnsubscribe("error", "error", null,
                    repository.context.getString(StringIds.addressNull), 1, null, "subscribe-repository");
            callback.getResponse(new ApiResponse(false, "address is NULL"));
        } else {
            String[] tokens = DataParser.toTokenArray(googleToken, huaweiToken, xiaomiToken);
            ApiClient apiClient = ApiClient.getInstance(repository.context);
            Context repositoryContext = repository.context;
            UnsubscribeParams params = new UnsubscribeParams(repositoryContext, address, tokens, unsubscribeAddress);
            // retryWhen uses RetryPolicy, built with 3 and 5000. Because timeout comes after it,
            // the 30-second limit covers all attempts together, not each one. Results reach
            // UnsubscribeObserver on the main thread.
            apiClient.api.unsubscribe(params, apiClient.buildHeaders(repositoryContext, "all", headers))
                    .retryWhen(new RetryPolicy(3, 5000))
                    .timeout(30L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UnsubscribeObserver(repository, attempts, huaweiToken, xiaomiToken, deleteHistoryFlag, callback));
        }
    }
}
