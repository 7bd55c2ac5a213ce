package app.view;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;


import media.ActivityHelper;
import media.DeliveryType;
import media.SmilesListener;

import ui.graphics.ErrorEvent;

import java.lang.reflect.Field;

import logging.Logger;



// The rest of app.view.ViewUtils: helpers whose classes are still out (ErrorEvent, media.*). Kept out of the
// build.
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
