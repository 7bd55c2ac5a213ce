package c00;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * retryWhen handler whose delay grows linearly: the n-th retry waits n times delayMillis, at most
 * maxRetries times, then the last error is passed on.
 */
public class LinearRetry implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final long delayMillis;
    private final AtomicInteger retries = new AtomicInteger();

    public LinearRetry(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> {
            int attempt = retries.incrementAndGet();
            return attempt <= maxRetries
                    ? Observable.timer(delayMillis * attempt, TimeUnit.MILLISECONDS)
                    : Observable.error(error);
        });
    }
}
