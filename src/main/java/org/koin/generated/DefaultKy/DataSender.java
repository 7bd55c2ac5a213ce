/*
 * Turns a Payload into a JSON string and posts it under the request's name. It tries the Kotlin
 * serializer, then Gson, then an empty string. Each failed attempt is logged under the tag
 * "PARSER". The HTTP status decides whether the request's backoff logs success or failure.
 */
package org.koin.generated.DefaultKy;

public final class DataSender implements DataSink {
    public final RequestConfig request;
    public final SmsRetrieverDependency httpClient;

    /**
     * getClass() makes a null argument throw before any field is set.
     */
    public DataSender(RequestConfig request, SmsRetrieverDependency httpClient) {
        request.getClass();
        httpClient.getClass();
        this.request = request;
        this.httpClient = httpClient;
    }

    public final qj.b0_2 send(Payload data) {
        // Serializes with the Kotlin serializer first and falls back to Gson
        Object result;
        // Any Throwable is wrapped in qj.n_2, so failure is told apart from a string by its type
        // rather than by an exception.
        try {
            gn.c_2 json = JsonProviders.kotlinJson();
            json.getClass();
            result = json.b(Payload.Companion.serializer(), data);
        } catch (Throwable e) {
            result = new qj.n_2(e);
        }
        boolean failed = result instanceof qj.n_2;
        String str = (String) (failed ? null : result);
        // A serializer that returns null without throwing is logged as well, with whatever
        // qj.o_2.a yields as the cause.
        if (failed || str == null) {
            Throwable cause = qj.o_2.a(result);
            d5.a_2.w(new StringBuilder("Kotlin serializer couldn't serialize ").append(Payload.class)
                    .append(" - ").append(data).append(" \nCause: "), cause, "PARSER", false, 12);
        }
        if (str == null) {
            Object gsonResult;
            try {
                gsonResult = JsonProviders.gson().j(data);
            } catch (Throwable e) {
                gsonResult = new qj.n_2(e);
            }
            boolean gsonFailed = gsonResult instanceof qj.n_2;
            str = (String) (!gsonFailed ? gsonResult : null);
            if (gsonFailed || str == null) {
                Throwable cause = qj.o_2.a(gsonResult);
                d5.a_2.w(new StringBuilder("Gson couldn't serialize ").append(Payload.class).append(" - ")
                        .append(data).append(" \nCause: "), cause, "PARSER", false, 12);
            }
            // When both serializers fail, the string becomes empty, so later steps never see null.
            if (str == null) {
                str = "";
            }
        }
        // The body is posted only when ym.h_2.N(str) is false.
        if (!ym.h_2.N(str)) {
            SmsRetrieverDependency smsRetrieverDependency = this.httpClient;
            String name = this.request.getName();
            // The client field is cast to HttpClientImpl, so any other implementation throws
            // ClassCastException here.
            int post = ((HttpClientImpl) smsRetrieverDependency).post(name, str);
            // Statuses 200 through 206 count as sent. For example, 204 logs success, while 207 or
            // 404 logs "Data not sent".
            if (200 <= post && post < 207) {
                this.request.getBackoff().log("Data sent successfully");
            } else {
                this.request.getBackoff().log("Data not sent");
            }
        }
        // Returns qj.b0_2.a whatever happened with serializing or sending.
        return qj.b0_2.a;
    }
}
