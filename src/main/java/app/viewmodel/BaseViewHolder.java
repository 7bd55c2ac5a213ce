/*
 * Base list view holder that keeps the DerivedViewModel passed in with its view, so subclasses can
 * reach it through presenter.
 */
package app.viewmodel;

import android.view.View;

import adapter.ViewHolderBase;

public abstract class BaseViewHolder extends ViewHolderBase {
    public final DerivedViewModel presenter;

    public BaseViewHolder(View view, DerivedViewModel derivedViewModel) {
        super(view);
        this.presenter = derivedViewModel;
    }
}
