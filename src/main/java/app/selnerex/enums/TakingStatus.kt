package app.selnerex.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What happened to one scheduled dose. Kept inside the schedule JSON of a stored reminder, so the
 * serial names stay fixed.
 */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus")
sealed class TakingStatus

/** No mark yet. */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Default")
object UnspecifiedTakingStatus : TakingStatus()

@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Missed")
object MissedTakingStatus : TakingStatus()

/** The dose was put off by [delay] ms. */
@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Parameterized")
data class ParameterizedTakingStatus(val delay: Long) : TakingStatus()

@Serializable
@SerialName("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Taken")
object TakenTakingStatus : TakingStatus()
