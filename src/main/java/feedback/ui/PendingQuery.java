package feedback.ui;

import android.content.Context;

import javax.inject.Provider;

import feedback.shared.sdk.api.network.entities.Field;
import kotlinx.coroutines.CoroutineScope;

/**
 * The factory of a stars field's widget (RatingController): its layout binding, the theme, the field,
 * the SDK's context, the field item's change callback and the scope the star animation runs in.
 */
public final class PendingQuery implements dagger.internal.Factory<Object> {
    public final Provider bindingProvider;
    public final Provider themeProvider;
    public final Provider fieldProvider;
    public final Provider contextProvider;
    public final Provider callbackProvider;
    public final Provider scopeProvider;

    public PendingQuery(Provider bindingProvider, Provider themeProvider, Provider fieldProvider, Provider contextProvider, Provider callbackProvider, Provider scopeProvider) {
        this.bindingProvider = bindingProvider;
        this.themeProvider = themeProvider;
        this.fieldProvider = fieldProvider;
        this.contextProvider = contextProvider;
        this.callbackProvider = callbackProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override  // dagger.internal.Factory
    public final Object get() {
        return new RatingController((StarsLayoutBinding) bindingProvider.get(), (ThemeProvider) themeProvider.get(), (Field) fieldProvider.get(), (Context) contextProvider.get(), (ActionCallback) callbackProvider.get(), (CoroutineScope) scopeProvider.get());
    }
}
