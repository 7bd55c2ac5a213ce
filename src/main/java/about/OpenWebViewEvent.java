/*
 * About-screen effect that carries the parameters for opening the web view.
 */
package about;

import ru.zenvenix.ui.main.webview.WebViewParams;

public final class OpenWebViewEvent extends AboutEvent {
    public final WebViewParams params;
    public OpenWebViewEvent(WebViewParams webViewParams) {
        this.params = webViewParams;
    }
}
