/*
 * Abstract ConstraintLayout base implementing ViewScope, built through a no-argument constructor
 * that passes a null Context.
 */
package layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import view.ViewScope;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewScope {

    public static final int DEFAULT_VALUE = 0;

    protected BaseConstraintLayout() {
        super(null);
    }
}
