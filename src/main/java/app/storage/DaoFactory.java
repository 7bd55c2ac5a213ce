/*
 * Callback that builds a new DAO over the given database on each invoke. Kind 0 yields a
 * NotificationDaoImpl, and any other kind a SuggestionDaoImpl.
 */
package app.storage;

import functions.Callback;

import ru.zenvenix.data.database.AppDatabase_Impl;

public final class DaoFactory implements Callback {

    public final int kind;
    public final AppDatabase_Impl database;

    public DaoFactory(AppDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    public final Object invoke() {
        AppDatabase_Impl database = this.database;
        switch (this.kind) {
            case 0:
                return new NotificationDaoImpl(database);
            default:
                return new SuggestionDaoImpl(database);
        }
    }
}
