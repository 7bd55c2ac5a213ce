package app.selnerex

import intake.IntakeTakingStatus
import reminder.DosageForm
import reminder.DosageUnit
import reminder.MealTiming

/**
 * productId and productName are required here, while ReminderDomainModel allows them to be null.
 */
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
