/*
 * Copies plain text to the system clipboard under the app name as the clip label, and reports
 * success as a boolean instead of throwing.
 */
package app.action;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import util.ResultUtils;

import ru.zenvenix.R;

import logging.AppLogger;

public final class ClipboardCopier {
    public final ClipboardManager clipboardManager;
    public final String label;

    public ClipboardCopier(Application application) {
        this.clipboardManager = (ClipboardManager) application.getSystemService("clipboard");
        this.label = application.getString(R.string.app_name);
    }

    /**
     * Any Throwable from building or setting the clip is logged as a warning and mapped to false,
     * so true means setPrimaryClip returned normally.
     */
    public final boolean copyText(String text) {
        Object result;
        try {
            ClipData clipData = ClipData.newPlainText(this.label, text);
            this.clipboardManager.setPrimaryClip(clipData);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = ResultUtils.failure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            AppLogger.instance.warn("Error occurs while coping code: " + error);
        }
        // Replaces the failure wrapper with FALSE so the Boolean cast below succeeds.
        if (ResultUtils.exceptionOrNull(result) != null) {
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }
}
