package feedback.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONException;

/**
 * A call of the feedback SDK whose answer a subclass reads from the JSON text itself
 * ({@link #parseResponse}); a subclass with a body ({@link #getBody}) is sent as a POST, the
 * others as a GET. {@link #run} makes the call on the calling thread and resumes the suspended
 * caller's continuation with the parsed answer, or with the failure.
 */
public abstract class JsonRequest {
    public final String url;
    public final CancellableContinuationImpl continuation;

    public JsonRequest(String url, CancellableContinuationImpl continuation) {
        this.url = url;
        this.continuation = continuation;
    }

    public abstract Object parseResponse(String responseString) throws JSONException;

    /** No body: the call is a GET. */
    public byte[] getBody() throws JSONException {
        return null;
    }

    public final void run() {
        Object result;
        try {
            result = parseResponse(execute());
        } catch (IOException | JSONException e) {
            result = ResultKt.createFailure(e);
        }
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(result);
        }
    }

    private String execute() throws IOException, JSONException {
        byte[] body = getBody();
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        try {
            connection.setRequestProperty("Accept", "application/json");
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + this.url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
