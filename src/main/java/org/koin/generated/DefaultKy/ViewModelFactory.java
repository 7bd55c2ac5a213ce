/*
 * ViewModel factory that ignores the requested class and creation extras and returns whatever
 * DiLogger.instance.resolveLogged yields for the KClass given at construction, cast to ViewModel.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final kotlin.reflect.KClass provider;

    public ViewModelFactory(kotlin.reflect.KClass provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        kotlin.reflect.KClass provider = this.provider;
        // Nothing checks modelClass against the configured KClass, and a result that is not a
        // ViewModel fails at the cast.
        return (ViewModel) DiLogger.instance.resolveLogged(provider);
    }

    @Override
    public ViewModel create(Class modelClass) {
        ViewModelProvider.Factory.super.create(modelClass);
        throw null;
    }
}
