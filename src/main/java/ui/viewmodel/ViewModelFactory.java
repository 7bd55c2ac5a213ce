/*
 * ViewModelProvider factory that builds each requested model through a Scope, passing the
 * callback, class reference and value source unpacked from its stored triple; the result depends
 * on that triple, not on the requested class.
 */
package ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kit.KClassRef;

import tuples.ValueTriple;

import app.lookup.Scope;

import app.value.ValueSource;

import callback.Callback;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Scope creator;
    public final ValueTriple arguments;

    public ViewModelFactory(Scope scope, ValueTriple arguments) {
        super();
        this.creator = scope;
        this.arguments = arguments;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        ValueTriple triple = this.arguments;
        // The triple must hold a KClassRef, a ValueSource and a Callback in that order, or these
        // casts throw ClassCastException.
        KClassRef kClass = (KClassRef)triple.first;
        ValueSource valueSource = (ValueSource)triple.second;
        Callback callback = (Callback)triple.third;
        return (ViewModel)this.creator.resolve(callback, kClass, valueSource);
    }
}
