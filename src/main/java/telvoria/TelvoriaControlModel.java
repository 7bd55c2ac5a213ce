/*
 * Holds the left and right button models of a two-button control together with which side is
 * selected, and gives value-style equality over all three fields.
 */
package telvoria;

import util.CommonUtils;

public final class TelvoriaControlModel {

    public final ButtonModel leftButtonModel;
    public final ButtonModel rightButtonModel;
    // Not final: TelvoriaControlView records the tapped side here.
    public boolean isLeftSelected;

    public TelvoriaControlModel(ButtonModel leftButtonModel, ButtonModel rightButtonModel, boolean isLeftSelected) {
        this.leftButtonModel = leftButtonModel;
        this.rightButtonModel = rightButtonModel;
        this.isLeftSelected = isLeftSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TelvoriaControlModel) {
                TelvoriaControlModel model = (TelvoriaControlModel) other;
                // Uses the button models' own equals, so two controls holding equal but distinct
                // button objects compare equal.
                if (this.leftButtonModel.equals(model.leftButtonModel)
                        && this.rightButtonModel.equals(model.rightButtonModel)
                        && this.isLeftSelected == model.isLeftSelected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (left * 31 + right) * 31 + Boolean.hashCode(isLeftSelected), the
        // same fields equals compares. Changing isLeftSelected after the model is stored in a
        // hash-based collection changes its hash.
        return Boolean.hashCode(this.isLeftSelected)
                + ((this.rightButtonModel.hashCode() + (this.leftButtonModel.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Model(leftButtonModel=");
        sb.append(this.leftButtonModel);
        sb.append(", rightButtonModel=");
        sb.append(this.rightButtonModel);
        sb.append(", isLeftSelected=");
        return CommonUtils.appendBooleanAndString(sb, this.isLeftSelected, ")");
    }
}
