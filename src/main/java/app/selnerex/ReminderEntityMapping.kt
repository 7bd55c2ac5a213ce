package app.selnerex

import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity

/**
 * Turns a stored reminder row into the domain model and back. Enums are stored by ordinal, the
 * image as a url or a drawable id, and the schedule as JSON.
 */
object ReminderEntityMapping {
    private val json = Json { ignoreUnknownKeys = true }
    private val scheduleSerializer = ListSerializer(ReminderSchedule.serializer())

    /** An ordinal that no constant has any more reads as null (the rule as BEFORE_MEAL). */
    @JvmStatic
    fun toDomain(entity: MedicineReminderMedicineEntity): ReminderDomainModel {
        val image: ProductImage? = when {
            entity.imageUrl != null -> NetworkImage(entity.imageUrl)
            entity.imageRes != null -> ProductImageLocalResource(entity.imageRes)
            else -> null
        }
        return ReminderDomainModel(
            id = entity.id,
            productId = entity.productId,
            productName = entity.productName,
            isBundle = entity.isBundle,
            productImage = image,
            dosageForm = entity.dosageFormOrdinal?.let { DosageForm.entries.getOrNull(it) },
            dosageUnit = entity.dosageUnitOrdinal?.let { DosageUnit.entries.getOrNull(it) },
            dosage = entity.dosage,
            startDateOfTaking = entity.startDateOfTaking,
            takingInterval = entity.takingInterval ?: 1,
            takingDuration = entity.duration ?: 1,
            rule = entity.ruleOrdinal?.let { MealTiming.entries.getOrNull(it) } ?: MealTiming.BEFORE_MEAL,
            scheduleList = if (entity.schedule.isBlank()) emptyList() else json.decodeFromString(scheduleSerializer, entity.schedule)
        )
    }

    @JvmStatic
    fun toEntity(model: ReminderDomainModel): MedicineReminderMedicineEntity {
        val image = model.productImage
        return MedicineReminderMedicineEntity(
            id = model.id,
            productId = model.productId,
            productName = model.productName.orEmpty(),
            isBundle = model.isBundle ?: false,
            imageUrl = (image as? NetworkImage)?.url,
            imageRes = (image as? ProductImageLocalResource)?.resId,
            dosageFormOrdinal = model.dosageForm?.ordinal,
            dosageUnitOrdinal = model.dosageUnit?.ordinal,
            dosage = model.dosage,
            takingInterval = model.takingInterval,
            startDateOfTaking = model.startDateOfTaking,
            duration = model.takingDuration,
            ruleOrdinal = model.rule.ordinal,
            schedule = json.encodeToString(scheduleSerializer, model.scheduleList)
        )
    }
}
