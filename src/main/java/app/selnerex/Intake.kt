/*
 * Immutable snapshot of one intake: product identity and image, optional form, dosage amount and
 * unit, duration and meal rule, plus its taking status and enabled flag.
 */
package app.selnerex

import app.selnerex.model.IntakeTakingStatus
import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming

data class Intake(
    val id: Long,
    val productId: String,
    val productName: String,
    val productImage: ProductImage?,
    val productForm: DosageForm?,
    val dosage: String?,
    val productDosage: DosageUnit?,
    val durationOfTacking: Int?,
    val ruleOfTacking: MealTiming?,
    val productTackingStatus: IntakeTakingStatus,
    val isEnabled: Boolean
)
