package yr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logger.EventLogger;
import ru.elletra.push.sdk.api.response.ApiResponse;
import ru.elletra.push.sdk.api.response.ContentResponse;
import ru.elletra.push.sdk.api.response.DownloadContentCallback;

/**
 * Hands a message's downloaded extra content to the caller: first its text, then the outcome.
 */
public class ExtraContentObserver implements Observer<ContentResponse> {
    private final ExtraContentRepository repository;
    private final String messageId;
    private final DownloadContentCallback callback;

    public ExtraContentObserver(ExtraContentRepository repository, String messageId, DownloadContentCallback callback) {
        this.repository = repository;
        this.messageId = messageId;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ContentResponse response) {
        EventLogger.getInstance(repository.context).logExtraContent("info", "success", null,
                "extra content downloaded", 1, messageId, "extra-content-repository");
        callback.processContent(response.getValue());
        callback.getResponse(new ApiResponse(true, response.getMimeType()));
    }

    @Override
    public void onError(Throwable e) {
        EventLogger.getInstance(repository.context).logExtraContent("error", "error", null,
                e.getMessage(), 1, messageId, "extra-content-repository");
        callback.getResponse(new ApiResponse(false, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
