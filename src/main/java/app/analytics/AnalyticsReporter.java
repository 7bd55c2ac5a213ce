/*
 * Sends AppMetrica debug events for HTTP responses whose request path contains one of a fixed set
 * of segments. Each event carries the URL, the request method and the request id. Parameters
 * always go through withCommonParams, which copies them and adds the static installation and user
 * ids when they are set. Those ids are read at send time, so they must be assigned before
 * reporting for them to appear. Failures while sending are logged and never thrown.
 */
package app.analytics;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.Response;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import logging.AppLogger;

import reporting.ErrorReporter;

public final class AnalyticsReporter {
    public static final AnalyticsReporter instance = new AnalyticsReporter();

    /**
     * Added as user_id to every later event while it is non-null.
     */
    public static String userId;

    /**
     * Added as app_installation_id to every later event while it is non-null.
     */
    public static String appInstallationId;

    // Sends a debug event when the request path contains one of the watched segments
    public static void reportSensitiveResponse(Response response) {
        response.getClass();
        Request event = response.request();
        java.util.List pathSegments = event.url().pathSegments();
        // Matching is exact for each segment: a path /api/user/42 matches "user", but /api/users
        // matches nothing.
        Set values = SetsKt.setOf(new String[]{"user", "send_confirmation", "confirm", "tinkoff", "yandex", "logout", "sber"});
        // A path with no segments sends no event.
        if (pathSegments.isEmpty()) {
            return;
        }
        Iterator it = pathSegments.iterator();
        while (it.hasNext()) {
            if (values.contains((String) it.next())) {
                String url = event.url().toString();
                String requestMethod = event.method();
                String requestId = response.headers().get("x-request-id");
                // A missing x-request-id header is reported as an error naming the URL, but the
                // event is still sent, with an empty request_id.
                if (requestId == null) {
                    AppLogger reporter = ErrorReporter.reporter;
                    ErrorReporter.report(new Exception("requestId not found in headers for request ".concat(url)));
                    requestId = "";
                }
                // The event map has the single key "response", whose value is the url, method and
                // id map plus the common params.
                Map<String, Object> params = Collections.singletonMap("response",withCommonParams(MapsKt.mapOf(new Pair("url",url),new Pair("request_method",requestMethod),new Pair("request_id",requestId))));
                params.getClass();
                sendEvent(params);
                // Stops at the first matching segment, so a path with several watched segments
                // sends one event.
                return;
            }
        }
    }

    public static void sendEvent(Map map) {
        try {
            AppLogger.instance.log("appmetrica sendEvent: " + map);
            // Every event is sent under the same name, "debug", and the payload map tells events
            // apart.
            AppMetrica.reportEvent("debug", map);
        } catch (Exception e) {
            AppLogger.instance.error(e);
        }
    }

    // Keeps only digits and '+'
    public static String extractPhoneDigits(String phone) {
        StringBuilder sb = new StringBuilder();
        // For example, "+1 (555) 010-2030" becomes "+15550102030"; a '+' is kept wherever it
        // appears, not just at the start.
        for (int offset = 0; offset < phone.length(); offset++) {
            char charAt = phone.charAt(offset);
            boolean accept = false;
            if (Character.isDigit(charAt)) {
                accept = true;
            } else if (charAt == '+') {
                accept = true;
            }
            if (accept) {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    public static Map withCommonParams(Map params) {
        // Copying leaves the caller's map unchanged and keeps its order; the common ids are added
        // last and replace any keys of the same name.
        Map linkedHashMap = new LinkedHashMap(params);
        String str = appInstallationId;
        if (str != null) {
            linkedHashMap.put("app_installation_id", str);
        }
        String str2 = userId;
        if (str2 != null) {
            linkedHashMap.put("user_id", str2);
        }
        // The result is read-only, so callers cannot add keys to it afterwards.
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
