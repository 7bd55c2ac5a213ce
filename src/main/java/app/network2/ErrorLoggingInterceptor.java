/*
 * OkHttp interceptor that passes each request down the chain and hands the response to
 * AnalyticsReporter.reportSensitiveResponse. On any exception it sends a "request_error" analytics
 * event with the URL, method and message, then rethrows, so callers still see the original
 * failure.
 */
package app.network2;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.analytics.AnalyticsReporter;

public final class ErrorLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            // This runs only when proceed returned. An exception thrown by this reporting call is
            // also caught below and logged as a request error.
            AnalyticsReporter.reportSensitiveResponse(response);
            return response;
        }
        catch (Exception ex) {

            // getMessage() can be null, and it goes into the event map unchanged.
            String errorMessage = ex.getMessage();
            String url = request.url().toString();
            String method = request.method();

            Map baseParams = MapsKt.mapOf(new Pair[] {
                    new Pair("url", url),
                    new Pair("request_method", method),
                    new Pair("error_message", errorMessage)
            });

            Map event = Collections.singletonMap(
                    "request_error",
                    AnalyticsReporter.withCommonParams(baseParams)
            );

            AnalyticsReporter.sendEvent(event);
            // The same exception object is rethrown, so the chain's error behaviour is unchanged
            // and the event is only a side effect.
            throw ex;
        }
    }
}
