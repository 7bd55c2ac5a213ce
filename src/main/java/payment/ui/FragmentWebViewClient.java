/*
 * Routes WebView navigation to one of two fragments chosen by kind. Kind 0 hands the URL to a
 * PaymentWebViewFragment; any other kind reads the code or error query parameter and reports it to
 * the auth fragment's view model. The request-based overload and the older String-based one apply
 * the same rule. Each return value tells the WebView whether to skip loading the URL, with true
 * skipping it.
 */
package payment.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import app.state3.ErrorEvent;
import app.state3.TinkoffAuthViewModel;

import ru.zenvenix.ui.auth.tinkoff.TinkoffAuthFragment;
import ru.zenvenix.ui.main.payment.PaymentWebViewFragment;

import logging.AppLogger;

public final class FragmentWebViewClient extends WebViewClient {

    /**
     * Selects the branch in both overrides and fixes the fragment's required type: 0 needs a
     * PaymentWebViewFragment, and any other value needs the auth fragment type cast below,
     * otherwise the cast throws ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentWebViewClient(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.kind) {
            case 0:
                // A null request passes a null Uri on to handleUrl instead of returning early.
                return ((PaymentWebViewFragment) this.fragment).handleUrl(request != null ? request.getUrl() : null);
            default:
                TinkoffAuthViewModel viewModel = ((TinkoffAuthFragment) this.fragment).getViewModel();
                boolean handled = false;
                try {
                    Uri url;
                    String queryParameter = null;
                    if (request != null && (url = request.getUrl()) != null) {
                        queryParameter = url.getQueryParameter("code");
                    }
                    // code is checked before error: if both are present only onCodeReceived runs,
                    // and the error branch runs only when code is absent.
                    if (queryParameter != null) {
                        viewModel.onCodeReceived(queryParameter);
                        handled = true;
                    } else {
                        String error = null;
                        if (request != null && (url = request.getUrl()) != null) {
                            error = url.getQueryParameter("error");
                        }
                        if (error != null) {
                            AppLogger.INSTANCE.error(error);
                            viewModel.handleError(new ErrorEvent(error));
                            handled = true;
                        }
                    }
                } catch (UnsupportedOperationException e) {
                    // getQueryParameter throws this for non-hierarchical URIs
                }
                // handled stays false when neither parameter is present or getQueryParameter
                // threw, so the WebView loads the URL normally.
                return handled;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.kind) {
            case 0:
                try {
                    // Any exception from Uri.parse or handleUrl is logged and turned into false,
                    // so the WebView loads the URL itself.
                    return ((PaymentWebViewFragment) this.fragment).handleUrl(Uri.parse(url));
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e);
                    return false;
                }
            default:
                TinkoffAuthViewModel viewModel = ((TinkoffAuthFragment) this.fragment).getViewModel();
                boolean handled = false;
                try {
                    Uri parse = Uri.parse(url);
                    String queryParameter;
                    if (parse != null) {
                        queryParameter = parse.getQueryParameter("code");
                    } else {
                        queryParameter = null;
                    }
                    // Same order as the request overload: code first, error only when code is
                    // missing, and either one marks the URL handled.
                    if (queryParameter != null) {
                        viewModel.onCodeReceived(queryParameter);
                        handled = true;
                    } else {
                        if (parse != null) {
                            queryParameter = parse.getQueryParameter("error");
                        } else {
                            queryParameter = null;
                        }
                        if (queryParameter != null) {
                            AppLogger.INSTANCE.error(queryParameter);
                            viewModel.handleError(new ErrorEvent(queryParameter));
                            handled = true;
                        }
                    }
                } catch (UnsupportedOperationException e) {
                    // getQueryParameter throws this for non-hierarchical URIs
                }
                return handled;
        }
    }

}
