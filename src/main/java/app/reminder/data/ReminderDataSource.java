/*
 * Bundles the reminder DAO with a coroutine dispatcher, both fixed at construction and exposed as
 * final fields.
 */
package app.reminder.data;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao;

public final class ReminderDataSource {
    public final SelneRexDao dao;

    public final CoroutineDispatcher dispatcher;

    public ReminderDataSource(SelneRexDao dao, CoroutineDispatcher dispatcher) {
        this.dao = dao;
        this.dispatcher = dispatcher;
    }
}
