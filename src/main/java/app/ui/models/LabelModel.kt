package app.ui.models

import app.state4.ColorValue2
import app.state4.ResourceText
import app.state4.TextValue2

data class LabelModel(
    val label: ResourceText,
    val text: TextValue2,
    val textColor: ColorValue2? = null
) {
    // The layout is never vertical; the flag still takes part in hashCode and toString.
    override fun hashCode(): Int {
        var result = label.hashCode() * 31
        result = (result + text.hashCode()) * 31
        result = (result + false.hashCode()) * 31
        // The last term gets no *31; e.g. label 1, text 1, textColor null: ((31+1)*31+1237)*31 =
        // 69099, since false hashes to 1237.
        return result + (textColor?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Model(label=$label, text=$text, isVertical=false, textColor=$textColor)"
}
