package app.notifications.sorting

import app.filter.period.DatePeriod
import app.filter.period.NotificationDomainModel
import app.filter.period.NotificationsGroupDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationGroupMapperTest {

    private fun note(uid: String, daysAgo: Long) = NotificationDomainModel(
        uid, null, false, "text", System.currentTimeMillis() - daysAgo * 86_400_000L - 1_000L, "title", null,
    )

    @Test
    fun notificationsAreGroupedByAgeNewestGroupFirstWithoutEmptyGroups() {
        val old = note("old", 200)
        val week = note("week", 3)
        val week2 = note("week2", 5)

        @Suppress("UNCHECKED_CAST")
        val groups = NotificationGroupMapper.groupByPeriod(listOf(old, week, week2)) as List<NotificationsGroupDomainModel>

        assertEquals(
            listOf(
                NotificationsGroupDomainModel(DatePeriod.LAST_WEEK, listOf(week, week2)),
                NotificationsGroupDomainModel(DatePeriod.EARLIER, listOf(old)),
            ),
            groups,
        )
    }
}
