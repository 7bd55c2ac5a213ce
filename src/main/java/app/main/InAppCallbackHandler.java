/*
 * Handles in-app message callbacks. A click is first reported to the Galvenor SDK, and its
 * redirect URL is then opened as a deep link in the held MainActivity. A dismissal is only logged
 * under a fixed tag.
 */
package app.main;

import android.net.Uri;

import cloud.galvenor.mobile_sdk.inapp.presentation.InAppCallback;

import ru.zenvenix.ui.main.MainActivity;

import logging.AppLogger;

public final class InAppCallbackHandler implements InAppCallback {
    public final MainActivity activity;

    public InAppCallbackHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInAppClick(String inAppId, String redirectUrl, String payload) {
        cloud.galvenor.mobile_sdk.Galvenor.onInAppClicked(inAppId, redirectUrl, payload);
        // The click is reported before parsing, so it is recorded even if parsing fails (for
        // example, Uri.parse throws on a null URL) or the launch fails. Such exceptions are
        // logged, not rethrown.
        try {
            MainActivity mainActivity = this.activity;
            Uri uri = Uri.parse(redirectUrl);
            mainActivity.launchDeepLink(false, uri);
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }

    @Override
    public void onInAppDismissed(String inAppId) {
        AppLogger logger = AppLogger.instance;
        logger.tag("GALVENOR_TAG");
        logger.info("inApp with id=" + inAppId + " dismissed");
    }
}
