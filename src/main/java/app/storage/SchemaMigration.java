/*
 * Room migration whose steps are chosen by variant, for the version pair given to the constructor.
 * Variant 0 rebuilds the Notifications table: rename, create, copy, drop. Any other variant drops
 * the DeliveryAddresses table. Because the versions come from the constructor, one class can serve
 * different version pairs.
 */
package app.storage;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SchemaMigration extends Migration {

    public final int variant;

    public SchemaMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        switch (variant) {
            case 0:
                // Renaming first frees the name Notifications for the new table, while the old
                // rows stay readable as Notifications_old.
                database.execSQL("ALTER TABLE Notifications RENAME TO Notifications_old");
                // Recreate Notifications with a text uid and an icon column
                String sql1 = "CREATE TABLE IF NOT EXISTS Notifications (\n" +
                        "    uid TEXT NOT NULL PRIMARY KEY,\n" +
                        "    text_title TEXT NOT NULL,\n" +
                        "    text_body TEXT NOT NULL,\n" +
                        "    icon TEXT,\n" +
                        "    deeplink TEXT,\n" +
                        "    timestamp INTEGER NOT NULL\n" +
                        ")";
                database.execSQL(sql1);
                // Копируем данные из Notifications_old в Notifications
                String sql2 = "INSERT INTO Notifications (uid, text_title, text_body, deeplink, timestamp)\n" +
                        "SELECT CAST(uid AS TEXT), text_title, text_body, deeplink, timestamp\n" +
                        "FROM Notifications_old";
                
                // icon is left out of the column list, so every copied row has NULL there. uid is
                // cast to text to fit the new TEXT primary key, so an old uid of 42 becomes '42'.
                database.execSQL(sql2);
                // Удаляем старую таблицу Notifications_old
                database.execSQL("DROP TABLE Notifications_old");
                break;
            default:
                database.execSQL("DROP TABLE DeliveryAddresses");
                break;
        }
    }
}
