/*
 * Immutable set of four flags that controls the cart, not-available and one-click buttons and the
 * bottom spacing, with value equality over all four flags.
 */
package app.productdetails;

import engine.support.PipelineUtils;

public final class ViewConfig {
    public final boolean showCartButton;
    public final boolean showNotAvailableButton;
    public final boolean showOneClickButton;
    public final boolean applyBottomSpacing;

    public ViewConfig(
            boolean showCartButton,
            boolean showNotAvailableButton,
            boolean showOneClickButton,
            boolean applyBottomSpacing
    ) {
        this.showCartButton = showCartButton;
        this.showNotAvailableButton = showNotAvailableButton;
        this.showOneClickButton = showOneClickButton;
        this.applyBottomSpacing = applyBottomSpacing;
    }

    @Override
    public int hashCode() {
        // Chains the first three flags through combineBooleanHash with 31, then adds the hash of
        // applyBottomSpacing; only the flags feed the result, so equal configs always hash alike.
        return Boolean.hashCode(applyBottomSpacing) + PipelineUtils.combineBooleanHash(PipelineUtils.combineBooleanHash(Boolean.hashCode(showCartButton) * 31, showNotAvailableButton, 31), showOneClickButton, 31);
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ViewConfig)) {
            return false;
        }

        ViewConfig o = (ViewConfig) other;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.showCartButton != o.showCartButton) {
            return false;
        }

        if (this.showNotAvailableButton != o.showNotAvailableButton) {
            return false;
        }

        if (this.showOneClickButton != o.showOneClickButton) {
            return false;
        }

        return this.applyBottomSpacing == o.applyBottomSpacing;
    }

    @Override
    public String toString() {
        return "ViewConfig(showCartButton=" + this.showCartButton + ", showNotAvailableButton=" + this.showNotAvailableButton + ", showOneClickButton=" + this.showOneClickButton + ", applyBottomSpacing=" + this.applyBottomSpacing + ")";
    }
}
