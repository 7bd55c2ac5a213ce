package app.paging

import app.selnerex.ScheduleViewModel
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * caseId selects the action, and receiver is cast to that action's type. A receiver of another
 * type throws ClassCastException. In the build: kinds 1 and 5 (the reminders time table's calendar days); the
 * other kinds stand in ActionRunnerLambda.2.kt.
 */
class ActionRunnerLambda(private val caseId: Int, private val receiver: Any?) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(scope: Any?): Any? {
        when (caseId) {
            1 -> {
                val callable = receiver as Callable<*>
                val result = callable.call()
                return result
            }
            5 -> {
                val viewModel = receiver as ScheduleViewModel
                val models = ArrayList<Any>()

                val localCalendar = Calendar.getInstance()

                // Days on either side of today: 5478 before, today, then 5479 after
                localCalendar.add(Calendar.DAY_OF_YEAR, -5479)

                for (i in 0 until 5478) {
                    localCalendar.add(Calendar.DAY_OF_YEAR, 1)
                    val day = with(ScheduleViewModel) { localCalendar.createDay(viewModel, false) }
                    models.add(day)
                }

                localCalendar.add(Calendar.DAY_OF_YEAR, 1)
                val today = with(ScheduleViewModel) { localCalendar.createDay(viewModel, true) }
                models.add(today)

                for (i in 0 until 5479) {
                    localCalendar.add(Calendar.DAY_OF_YEAR, 1)
                    val day = with(ScheduleViewModel) { localCalendar.createDay(viewModel, false) }
                    models.add(day)
                }
                // The list holds 5478 + 1 + 5479 = 10958 days, with today at index 5478.
                return models
            }
            else -> {
                return Unit
            }
        }
    }
}
