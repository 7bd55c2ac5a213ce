package app.network2;

import java.util.Collections;
import java.util.Map;

import jn.CheckoutResult;
import jn.Chain;
import jn.Request;
import jn.ResponseInfo;

import on.RealInterceptorChain;

import qj.ColoredText;

import app.collections2.SetUtil;

import app.analytics.AnalyticsReporter;

/**
 * Reports any exception from the rest of the chain as a "request_error" analytics event, then
 * rethrows it, so callers still see the original failure.
 */
public final class ErrorLoggingInterceptor implements CheckoutResult {
    @Override
    public final ResponseInfo intercept(Chain chain) {
        // Read before the try so the catch block can still log its url and method.
        Request request = ((RealInterceptorChain) chain).request;
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            ResponseInfo response = realChain.proceed(request);
            // Reached only when proceed returns without throwing.
            AnalyticsReporter.reportSensitiveResponse(response);
            return response;
        }
        catch (Exception ex) {

            String errorMessage = ex.getMessage();
            String url = request.url.value;
            String method = request.method;

            Map baseParams = SetUtil.mapOf(new ColoredText[] {
                    new ColoredText("url", url),
                    new ColoredText("request_method", method),
                    new ColoredText("error_message", errorMessage)
            });

            Map event = Collections.singletonMap(
                    "request_error",
                    AnalyticsReporter.withCommonParams(baseParams)
            );

            AnalyticsReporter.sendEvent(event);
            throw ex;
        }
    }
}
