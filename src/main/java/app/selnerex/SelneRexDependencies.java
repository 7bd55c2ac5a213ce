/*
 * Bundles a reminder data source, a coroutine dispatcher and a reminder scheduler in final fields,
 * which the constructor sets once, so they travel as one object.
 */
package app.selnerex;

import kotlinx.coroutines.CoroutineDispatcher;

import app.reminder.data.ReminderDataSource;
import reminder.ReminderScheduler;

public final class SelneRexDependencies {
    public final ReminderDataSource repository;
    public final CoroutineDispatcher dispatcher;
    public final ReminderScheduler useCase;

    public SelneRexDependencies(ReminderDataSource repository, CoroutineDispatcher dispatcher, ReminderScheduler useCase) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.useCase = useCase;
    }
}
