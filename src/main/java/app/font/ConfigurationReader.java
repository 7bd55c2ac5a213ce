/*
 * Stateless singleton reading one int from the context's current resources configuration through
 * ThrowHelper.getFontWeightAdjustment.
 */
package app.font;

import android.content.Context;

import app.crash.ThrowHelper;

public final class ConfigurationReader {
    public static final ConfigurationReader INSTANCE = new ConfigurationReader();

    public final int getConfigurationFlags(Context context) {
        return ThrowHelper.getFontWeightAdjustment(context.getResources().getConfiguration());
    }
}
