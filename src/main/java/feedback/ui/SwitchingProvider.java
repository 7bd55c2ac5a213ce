/*
 * Provider that builds one of three screen objects chosen by kind: PopupFormDialog for 0,
 * RatingController for 1, BottomSheetFormDialog otherwise. The constructors only store the
 * sources, and get reads them on each call, taking some values as stored instances and asking the
 * ActivityRef ones through get.
 */
package feedback.ui;

import android.content.Context;

import feedback.shared.sdk.api.network.entities.Campaign;
import feedback.shared.sdk.api.network.entities.Field;
import inject.Dependencies;
import suppliers.Provider2;
import kotlinx.coroutines.CoroutineScope;
import providers.ActivityRef;

public final class SwitchingProvider implements Provider2 {
    public final int kind;
    public final Dependencies campaignSource;
    public final Dependencies fieldSource;
    public final Dependencies pageSource;
    public final ActivityRef contextSource;
    public final ActivityRef settingsSource;
    public final ActivityRef cacheSource;

    public SwitchingProvider(Dependencies cacheSource, ActivityRef settingsSource, Dependencies campaignSource,
                             Dependencies fieldSource, Dependencies pageSource, ActivityRef contextSource, int kind) {
        // Kind 2 stores the arguments as named; other kinds rotate them so that kinds 0 and 2 both
        // take the argument order host, activity ref, campaign, resolver, theme, session.
        this.kind = kind;
        switch (kind) {
            case 2:
                this.cacheSource = cacheSource;
                this.settingsSource = settingsSource;
                this.campaignSource = campaignSource;
                this.fieldSource = fieldSource;
                this.pageSource = pageSource;
                this.contextSource = contextSource;
                break;
            default:
                // Trace for kind 0: the cacheSource argument reaches the dialog's host slot via
                // campaignSource, and the contextSource argument supplies the session via
                // settingsSource.
                this.campaignSource = cacheSource;
                this.cacheSource = settingsSource;
                this.fieldSource = campaignSource;
                this.pageSource = fieldSource;
                this.contextSource = pageSource;
                this.settingsSource = contextSource;
                break;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The cast to Dependencies holds because contextSource was filled from the
                // pageSource argument, which is declared as Dependencies.
                return new PopupFormDialog((CampaignScreenHost) this.campaignSource.instance, (WeakActivityRef) this.cacheSource.get(),
                        (Campaign) this.fieldSource.instance, (PlatformResolver) this.pageSource.instance,
                        (ThemeProvider) ((Dependencies) this.contextSource).instance, (SessionStore) this.settingsSource.get());
            case 1:
                // With the six-argument constructor, contextSource and settingsSource come from
                // Dependencies arguments, so both casts hold; cacheSource supplies the
                // CoroutineScope.
                return new RatingController((StarsLayoutBinding) this.campaignSource.instance, (ThemeProvider) this.fieldSource.instance,
                        (Field) this.pageSource.instance, (Context) ((Dependencies) this.contextSource).instance,
                        (ActionCallback) ((Dependencies) this.settingsSource).instance, (CoroutineScope) this.cacheSource.get());
            default:
                return new BottomSheetFormDialog((CampaignScreenHost) this.cacheSource.get(), (WeakActivityRef) this.settingsSource.get(),
                        (Campaign) this.campaignSource.instance, (PlatformResolver) this.fieldSource.instance,
                        (ThemeProvider) this.pageSource.instance, (SessionStore) this.contextSource.get());
        }
    }

    public SwitchingProvider(Dependencies campaignSource, Dependencies resolver, Dependencies theme,
                             Dependencies provider, Dependencies scope, ActivityRef campaign) {
        // Fixes kind 1; the last argument, an ActivityRef, becomes cacheSource and so provides the
        // CoroutineScope.
        this.kind = 1;
        this.campaignSource = campaignSource;
        this.fieldSource = resolver;
        this.pageSource = theme;
        this.contextSource = provider;
        this.settingsSource = scope;
        this.cacheSource = campaign;
    }
}
