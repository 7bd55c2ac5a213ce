/*
 * Display state for one loyalty level: range texts, icon, progress styling, description and text
 * color.
 */
package app.loyalty

import android.text.Spanned
import app.price.PriceStyle
import app.state4.ColorValue2
import app.state4.ImageValue
import app.state4.TextValue2

data class LoyaltyLevelModel(
    val title: String?,
    val to: TextValue2?,
    val from: TextValue2?,
    val icon: ImageValue?,
    val lineLoaderModel: PriceStyle?,
    val description: Spanned?,
    val textColor: ColorValue2,
    val isLastLoyaltyLevel: Boolean
) {
    /**
     * Differs from the generated toString by labeling the output "Model" instead of the class
     * name. All eight properties still appear in declaration order.
     */
    override fun toString(): String =
        "Model(title=$title, to=$to, from=$from, icon=$icon, lineLoaderModel=$lineLoaderModel, " +
            "description=$description, textColor=$textColor, isLastLoyaltyLevel=$isLastLoyaltyLevel)"
}
