/*
 * Groups the four collaborators handed to the bonus module into one object with final fields; the
 * constructor takes an Application but stores it as a plain Context.
 */
package app.bonus2;

import android.app.Application;
import android.content.Context;

import app.date.format.HtmlUtils;
import barcode.BarcodeGenerator;

public final class BonusModuleDeps {
    public final Context context;
    public final HtmlUtils dataSource;
    public final BarcodeGenerator analytics;
    public final PromoCardMapper mapper;

    public BonusModuleDeps(Application context, HtmlUtils dataSource, BarcodeGenerator analytics, PromoCardMapper mapper) {
        this.context = context;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.mapper = mapper;
    }
}
