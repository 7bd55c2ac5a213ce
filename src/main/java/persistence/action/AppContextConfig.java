/*
 * Holds the Application as a Context together with a ProductPresentationMapper. Both must be
 * non-null.
 */
package persistence.action;

import android.app.Application;
import android.content.Context;

import advertisement.args.ProductPresentationMapper;

public final class AppContextConfig {

    public final Context context;

    public final ProductPresentationMapper settings;

    public AppContextConfig(Application context,
                            ProductPresentationMapper settings) {
        super();
        // getClass() serves only as a null check and throws NullPointerException on null input.
        context.getClass();

        this.context = context;
        settings.getClass();
        this.settings = settings;
    }
}
