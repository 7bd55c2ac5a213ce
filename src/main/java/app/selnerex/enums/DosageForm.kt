package app.selnerex.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zenvenix.R

/**
 * Form of a medicine. Stored by ordinal (dosageFormOrdinal) and listed in this order on the form
 * picker, so new forms go at the end.
 */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.DosageForm")
enum class DosageForm(@JvmField val titleRes: Int, @JvmField val imageRes: Int) {
    CAPSULE(R.string.medical_reminder_dosage_form_capsule, R.drawable.img_dosage_form_capsule),
    TABLETS(R.string.medical_reminder_dosage_form_tablets, R.drawable.img_dosage_form_tablets),
    INJECTION(R.string.medical_reminder_dosage_form_injection, R.drawable.img_dosage_form_injection),
    SPRAY(R.string.medical_reminder_dosage_form_spray, R.drawable.img_dosage_form_spray),
    OINTMENT(R.string.medical_reminder_dosage_form_ointment, R.drawable.img_dosage_form_ointment),
    DROPS(R.string.medical_reminder_dosage_form_drops, R.drawable.img_dosage_form_drops),
    MIXTURE(R.string.medical_reminder_dosage_form_mixture, R.drawable.img_dosage_form_mixture);
}
