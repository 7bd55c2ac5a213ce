/*
 * Callback that gets a SqliteConnection from the database object for a fixed SQL string. The mode
 * chosen at construction decides whether the connection is first made read-only.
 */
package app.db.room;

import app.utils.AppUtils;

import functions.Callback;

import com.google.crypto.tink.internal.i0_2;

import sqlite.SqliteConnection;

public final class QueryOnlyStatementProvider implements Callback {
    public final int mode;
    public final i0_2 database;
    public final String sql;

    public QueryOnlyStatementProvider(i0_2 database, String str, int i) {
        this.mode = i;
        this.database = database;
        this.sql = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;

        i0_2 database = this.database;
        String sql = this.sql;

        switch (i) {
            case 0:
                SqliteConnection connection = database.g(sql);
                AppUtils.runStatementClosing(connection, "PRAGMA query_only = 1");
                return connection;
            default:
                return database.g(sql);
        }
    }
}
