/*
 * Immutable display data for a label, made of a code, background and text colors and a name,
 * compared by value.
 */
package app.label.presentation;

import app.state4.ColorValue2;

import util.CommonUtils;

public final class LabelPresentationModel {

    public final String code;

    public final ColorValue2 colorBackground;

    public final ColorValue2 colorText;

    public final String name;

    public LabelPresentationModel(String code, ColorValue2 colorBackground, ColorValue2 colorText, String name) {
        this.code = code;
        this.colorBackground = colorBackground;
        this.colorText = colorText;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelPresentationModel)) {
            return false;
        }
        LabelPresentationModel labelPresentationModel = (LabelPresentationModel) other;
        // All four fields are dereferenced, so a model with a null field throws
        // NullPointerException here instead of returning false.
        return this.code.equals(labelPresentationModel.code) && this.colorBackground.equals(labelPresentationModel.colorBackground) && this.colorText.equals(labelPresentationModel.colorText) && this.name.equals(labelPresentationModel.name);
    }

    public int hashCode() {
        // Built from the same four fields equals compares, seeded with the code hash times 31,
        // passed through CommonUtils.hashElement for both colors and ending by adding the name
        // hash, so equal models hash alike.
        return this.name.hashCode() + CommonUtils.hashElement(this.colorText, CommonUtils.hashElement(this.colorBackground, this.code.hashCode() * 31, 31), 31);
    }

    public String toString() {
        return "LabelPresentationModel(code=" + this.code + ", colorBackground=" + this.colorBackground + ", colorText=" + this.colorText + ", name=" + this.name + ")";
    }
}
