/*
 * Holds the Android context and the settings and storage collaborators used for clickstream setup,
 * plus a kotlin.Lazy language field whose initializer, a SingleInstanceProvider, receives this
 * object; resolveLanguage reads the device's primary locale language from that context.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.os.LocaleList;

import kotlin.Lazy;

public final class ClickstreamConfig implements ClickstreamSetup {
    public final Context context;
    public final ResourceSource settings;
    public final PreferenceStore storage;
    public final Lazy languageFlow$delegate;
    public String cachedLanguage;

    public ClickstreamConfig(Context context, ResourceSource settings, PreferenceStoreImpl storage) {
        super();
        this.context = context;
        this.settings = settings;
        this.storage = storage;
        SingleInstanceProvider initializer = new SingleInstanceProvider(this);
        this.languageFlow$delegate = new qj.q(initializer);
    }

    /**
     * Takes the first entry of the configuration's LocaleList, which is the user's top preference,
     * so locales [ru-RU, en-US] give "ru"; an empty list gives "UNKNOWN".
     */
    public static final String resolveLanguage(ClickstreamConfig config) {
        LocaleList locales = config.context.getResources().getConfiguration().getLocales();
        String language;
        if (locales.isEmpty()) {
            language = "UNKNOWN";
        } else {
            language = locales.get(0).getLanguage();
        }
        return language;
    }
}
