/*
 * Supplies a SqliteConnection to callers on request.
 */
package app.db.room;

import sqlite.SqliteConnection;

public interface ConnectionSource {
    /**
     * Each call hands back a SqliteConnection; whether it is new or shared depends on the
     * implementation.
     */
    SqliteConnection getConnection();
}
