/*
 * Holds one medicine entry as a ListItem2: ids, product name and image, bundle flag, dosage form,
 * dosage and its unit, duration and MealTiming rule.
 */
package app.selnerex

import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming

data class Medicine(
    val id: Long,
    val productId: String,
    val productName: String,
    val isBundle: Boolean,
    val productImage: ProductImage?,
    val productForm: DosageForm?,
    val dosage: String?,
    val productDosage: DosageUnit?,
    val duration: Int,
    val ruleOfTacking: MealTiming?
) : ListItem2()
