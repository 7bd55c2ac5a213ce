/*
 * Callback that runs with a SqliteConnection and writes the one HistorySearchSuggestion it holds.
 * It writes through an insert adapter of the owning SuggestionDaoImpl, picked by kind, and returns
 * the unit value.
 */
package app.storage;

import core.UnitValue;

import functions.ArgCallback;

import ru.zenvenix.data.database.entity.HistorySearchSuggestion;

import sqlite.SqliteConnection;

public final class EntityWriter implements ArgCallback {

    public final int kind;
    public final SuggestionDaoImpl owner;
    public final HistorySearchSuggestion suggestion;

    public EntityWriter(SuggestionDaoImpl suggestionDaoImpl, HistorySearchSuggestion historySearchSuggestion, int i) {
        this.kind = i;
        this.owner = suggestionDaoImpl;
        this.suggestion = historySearchSuggestion;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SuggestionDaoImpl suggestionDao = this.owner;
        HistorySearchSuggestion suggestion = this.suggestion;
        // The caller supplies the connection; this class neither opens nor closes it.
        SqliteConnection sqliteConnection = (SqliteConnection) obj;
        // Kind 0 calls insert on __insertAdapterOfHistorySearchSuggestion. Any other kind calls
        // apply on the _1 adapter.
        switch (i) {
            case 0:
                suggestionDao.__insertAdapterOfHistorySearchSuggestion.insert(sqliteConnection, suggestion);
                break;
            default:
                suggestionDao.__insertAdapterOfHistorySearchSuggestion_1.apply(sqliteConnection, suggestion);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
