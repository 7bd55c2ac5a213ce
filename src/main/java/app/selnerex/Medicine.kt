package app.selnerex

import medicine.DosageForm
import medicine.DosageUnit
import medicine.MealTiming

/**
 * Form, dosage, image and meal timing may be null. Id and duration always hold a value.
 */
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
