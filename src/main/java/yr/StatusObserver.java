package yr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import logger.EventLogger;
import ru.elletra.push.sdk.api.response.ApiCallback;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.StatusResponse;

/**
 * Hands the server's answer to a status update (message read) to the caller's callback.
 */
public class StatusObserver implements SingleObserver<StatusResponse> {
    private final ServerDataBinder repository;
    private final ApiCallback callback;
    private final String messageId;

    public StatusObserver(ServerDataBinder repository, ApiCallback callback, String messageId) {
        this.repository = repository;
        this.callback = callback;
        this.messageId = messageId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(StatusResponse response) {
        EventLogger.getInstance(repository.context).logWithCloud("info", "success", null, null, 1,
                "status READ sent", null, null, messageId, "status-repository");
        callback.getResponse(new ApiResponse(true, String.valueOf(response)));
    }

    @Override
    public void onError(Throwable e) {
        EventLogger.getInstance(repository.context).logWithCloud("error", "error", null, e.getMessage(), 1,
                null, null, null, messageId, "status-repository");
        callback.getResponse(new ApiResponse(false, e.getMessage()));
    }
}
