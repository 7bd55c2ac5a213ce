/*
 * ParsedRequest subclass that adds no behavior and passes all five constructor arguments through
 * unchanged.
 */
package feedback.ui;

import com.android.volley.Response;

public final class ObjectRequest extends ParsedRequest {
    public ObjectRequest(int n, String string, Class cls, Response.Listener listener, Response.ErrorListener errorListener) {
        super(n, string, cls, listener, errorListener);
    }
}
