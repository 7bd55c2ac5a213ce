/*
 * Auth effect that wraps WebViewParams, with equality, hashing and toString all delegating to
 * those params. Two events match only when their params objects are equal.
 */
package auth2;

import ru.zenvenix.ui.main.webview.WebViewParams;

public final class WebViewEvent extends AuthScreenEvent {
    public final WebViewParams webViewParams;

    public WebViewEvent(WebViewParams webViewParams) {
        this.webViewParams = webViewParams;
    }

    /**
     * This relies on WebViewParams.equals; the field must be non-null, or the call throws.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WebViewEvent) {
                WebViewEvent that = (WebViewEvent) other;
                if (this.webViewParams.equals(that.webViewParams)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.webViewParams.hashCode();
    }

    @Override
    public String toString() {
        return "WebView(webViewParams=" + this.webViewParams + ")";
    }
}
