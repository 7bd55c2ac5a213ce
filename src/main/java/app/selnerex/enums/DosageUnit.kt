package app.selnerex.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.zenvenix.R

/**
 * Unit of one dose. Stored by ordinal (dosageUnitOrdinal); the unit picker passes a position in
 * [allUnits].
 */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.DosageUnit")
enum class DosageUnit(@JvmField val titleRes: Int) {
    PIECE(R.string.medical_reminder_dosage_unit_piece),
    MILLIGRAM(R.string.medical_reminder_dosage_unit_milligram),
    GRAM(R.string.medical_reminder_dosage_unit_gram),
    MILLILITER(R.string.medical_reminder_dosage_unit_milliliter),
    DROP(R.string.medical_reminder_dosage_unit_drop);

    companion object {
        @JvmStatic
        val allUnits: List<DosageUnit> get() = entries
    }
}
