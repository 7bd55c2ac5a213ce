package app.view;

import android.graphics.Outline;

import media.ActivityHelper;
import media.DeliveryType;
import media.SmilesListener;

import ui.graphics.ErrorEvent;

import logging.Logger;

// The rest of app.view.ViewUtils: helpers whose classes are still out (ErrorEvent, media.*). Kept out of the build.
abstract class ViewUtils2 {

    public static void setOutlinePath(Outline outline, ErrorEvent pathHolder) {
        // The instanceof test also rejects null, so a missing holder is logged instead of
        // throwing.
        if (pathHolder instanceof ErrorEvent) {
            outline.setPath(pathHolder.path);
        } else {
            Logger.error("Unable to obtain android.graphics.Path");
        }

    }

    /**
     * Null is returned both for ActivityHelper and for any unexpected type, which is logged.
     */
    public static String getMimeType(SmilesListener type) {
        if (type instanceof DeliveryType) {
            return "image/*";
        } else if (type instanceof ActivityHelper) {
            return null;
        } else {
            Logger.unexpectedType();
            return null;
        }
    }
}
