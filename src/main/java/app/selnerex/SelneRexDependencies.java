package app.selnerex;

import kotlinx.coroutines.CoroutineDispatcher;

import app.reminder.data.ReminderDataSource;
import reminder.ScheduleRouter;

/**
 * Groups the data source, dispatcher and schedule router into one value; all three are set only
 * here.
 */
public final class SelneRexDependencies {
    public final ReminderDataSource repository;
    public final CoroutineDispatcher dispatcher;
    public final ScheduleRouter useCase;

    public SelneRexDependencies(ReminderDataSource repository, CoroutineDispatcher dispatcher, ScheduleRouter useCase) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.useCase = useCase;
    }
}
