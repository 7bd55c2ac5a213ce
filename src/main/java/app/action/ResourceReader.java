/*
 * Reads strings and pixel dimensions from the resources of the context passed to the constructor.
 */
package app.action;

import android.content.Context;

public final class ResourceReader {
    public final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public final String getStringResource(int resId) {
        return this.context.getResources().getString(resId);
    }

    /**
     * The dimension is converted to whole pixels for the current display.
     */
    public final int getDimensionPixelSize(int resId) {
        return this.context.getResources().getDimensionPixelSize(resId);
    }
}
