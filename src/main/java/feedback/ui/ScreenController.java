/*
 * Bundles an ActivityDecorObserver with a click listener and a StateHolder, both built around this
 * controller; presenter stays null until it is assigned from outside.
 */
package feedback.ui;

import app.di5.DescriptorRenderer;
import presentation.ScreenPresenter;

public final class ScreenController {

    public final ActivityDecorObserver host;

    public final DescriptorRenderer clickListener;

    public final StateHolder callback;

    public ScreenPresenter presenter;

    public ScreenController(ActivityDecorObserver host) {
        this.host = host;
        this.clickListener = new DescriptorRenderer(this, 10);
        this.callback = new StateHolder(this);
    }
}
