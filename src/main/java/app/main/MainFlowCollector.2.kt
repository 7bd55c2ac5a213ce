package app.main

// The rest of MainFlowCollector (kept out): the else kind (the profile's attributes to AppMetrica). Its source,
// MainFlowCollectorLambda's else case, collects ComposeHost.stateFlow as ProfileDomainModel after
// AnalyticsService.initialize (neither is written from a job that the build reaches).
// Branch of emit: else -> updateUserProfile(value as ProfileDomainModel)

import androidx.core.app.NotificationManagerCompat
import app.date.format.DateFormatter
import logging.AppLogger
import app.profile.ProfileDomainModel
import app.profile.ProfileGender
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.GenderAttribute
import io.appmetrica.analytics.profile.UserProfile
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import ru.zenvenix.ui.main.MainActivity

class MainFlowCollectorRest(private val activity: MainActivity) {
    /**
     * Does nothing unless hasPage() is true; each optional attribute is added only when its value
     * is non-null.
     */
    suspend fun updateUserProfile(profile: ProfileDomainModel) {
        val repository = activity.profileStore.value
        val hasPage = repository.hasPage()
        if (hasPage) {
            val isEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            val builder = UserProfile.newBuilder()
            val firstName = profile.firstName
            if (firstName != null) {
                builder.apply(Attribute.name().withValue(firstName))
            }
            val genderDomain = profile.gender
            if (genderDomain != null) {
                when (genderDomain) {
                    ProfileGender.MALE -> builder.apply(Attribute.gender().withValue(GenderAttribute.Gender.MALE))
                    ProfileGender.FEMALE -> builder.apply(Attribute.gender().withValue(GenderAttribute.Gender.FEMALE))
                }
            }
            val birthDate = profile.birthDate
            if (birthDate != null) {
                // Birth date must be yyyy-MM-dd; a parse failure is logged and both birth date and
                // age are left out.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", DateFormatter.ru)
                var calendar: Calendar? = null
                try {
                    val date = dateFormat.parse(birthDate)
                    if (date != null) {
                        val instance = Calendar.getInstance()
                        instance.setTime(date)
                        calendar = instance
                    }
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
                if (calendar != null) {
                    builder.apply(Attribute.birthDate().withBirthDate(calendar))
                    // Uses the calendar's own time zone so the local date matches the parsed
                    // string.
                    val date1 = calendar.toInstant()
                        .atZone(calendar.getTimeZone().toZoneId()).toLocalDate()
                    // Age counts whole years only, so a birthday still a day away leaves it one
                    // lower.
                    val nativePeriod = Period.between(date1, LocalDate.now())
                    builder.apply(
                        Attribute.birthDate()
                            .withAge(
                                nativePeriod.years
                            )
                    )
                }
            }
            builder.apply(Attribute.notificationsEnabled().withValue(isEnabled))
            val loyaltyDomain = profile.loyalty
            val level = loyaltyDomain.level
            if (level != null) {
                builder.apply(Attribute.customString("loyaltyLevel").withValue(level))
            }
            val number = loyaltyDomain.number
            if (number != null) {
                builder.apply(Attribute.customString("loyaltyNumber").withValue(number))
            }
            val registrationDate = profile.registrationDate
            if (registrationDate != null) {
                builder.apply(
                    Attribute.customString("registrationDate").withValue(registrationDate)
                )
            }
            // Set before reportUserProfile so the report is tied to profile.id.
            AppMetrica.setUserProfileID(profile.id)
            val nativeProfile = builder.build()
            AppMetrica.reportUserProfile(nativeProfile)
        }
    }
}
