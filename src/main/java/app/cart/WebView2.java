/*
 * Screen effect carrying WebViewParams. Equality and hash code delegate to those params, so params
 * must be non-null.
 */
package app.cart;

import ru.zenvenix.ui.main.webview.WebViewParams;

public final class WebView2 extends CartScreenEffect {
    public final WebViewParams params;

    public WebView2(WebViewParams webViewParams) {
        this.params = webViewParams;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebView2)) {
            return false;
        }
        return this.params.equals(((WebView2) other).params);
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        // The text form prints "WebView" rather than the class name WebView2.
        return "WebView(params=" + this.params + ")";
    }
}
