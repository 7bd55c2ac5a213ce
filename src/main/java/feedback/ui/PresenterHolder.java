/*
 * Immutable holder for one ScreenPresenter, set once in the constructor.
 */
package feedback.ui;

import presentation.ScreenPresenter;

public final class PresenterHolder {
    public final ScreenPresenter presenter;

    public PresenterHolder(ScreenPresenter presenter) {
        this.presenter = presenter;
    }
}
