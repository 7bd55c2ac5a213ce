/*
 * Describes the schemas of three separate Room databases in one class, with kind set by whichever
 * constructor is used and fixed for the life of the instance. a() creates each database's tables
 * plus room_master_table, and b() drops the entity tables. d() hands the connection to the
 * matching database's invalidation setup, f() runs the same schema preparation for every kind, and
 * g() checks the tables actually present against expected column lists. The CREATE TABLE text in
 * a() and the TableColumn lists in g() describe the same tables and must change together, or g()
 * reports a mismatch.
 */
package app.reminder.data;

import androidx.room.p0_2;
import androidx.room.v0_2;
import androidx.room.w0_2;

import com.fensanix.sdk.db.SdkDb_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import app.schema.ErrorEvent;

import ru.zenvenix.data.database.AppDatabase_Impl;
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase_Impl;

import sqlite.SqliteConnection;

import app.utils.AppUtils;

import app.dimen.DimenUtil;

import app.schema.TableColumn;

public final class SelneRexOpenHelperDelegate extends w0_2 {
    // 0: medical reminder database, 1: app database, 2: chat SDK database.
    public final int kind;
    /**
     * Held as the common type and cast back in d(). Each constructor stores exactly the database
     * type that its kind's cast in d() expects.
     */
    public final p0_2 database;

    public SelneRexOpenHelperDelegate(SelneRexDatabase_Impl database) {
        // The first string passed to super is the same one a() writes into room_master_table for
        // kind 0.
        super(1, "e800874ce6913f595f5e5eff6b335b22", "111dfac8c25b4bb987afbbd37347eb3a");
        this.kind = 0;
        this.database = database;
    }

    public SelneRexOpenHelperDelegate(SdkDb_Impl sdkDb_Impl) {
        // The first string passed to super matches the one a() writes into room_master_table for
        // kind 2.
        super(1, "f7a4e36ce8c5fb2621ccc18f3ee5a602", "8e30239581c74c6e901fc79efcbeac38");
        this.kind = 2;
        this.database = sdkDb_Impl;
    }

    public SelneRexOpenHelperDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The first string passed to super matches the one a() writes for kind 1. This constructor
        // passes 3 rather than 1 as the first argument.
        super(3, "bd6b598e52c245cb7307b6763d95982b", "8026df2239a3f32a1f7a41fc64293c45");
        this.kind = 1;
        this.database = appDatabase_Impl;
    }

    /**
     * Every CREATE uses IF NOT EXISTS, so running a() on a database that already has these tables
     * leaves them and their rows as they are.
     */
    @Override
    public final void a(SqliteConnection sqliteConnection) {
        int kind = this.kind;
        sqliteConnection.getClass();
        switch (kind) {
            case 0:
                // id is AUTOINCREMENT, which is what lets the nullif(?, 0) inserts get a new id
                // for a zero key. productName, isBundle, startDateOfTaking and dateTimeSlots are
                // the NOT NULL columns that the adapters bind without a null check.
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS `selneRexMedicine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `productName` TEXT NOT NULL, `isBundle` INTEGER NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, `dosageFormOrdinal` INTEGER, `dosageUnitOrdinal` INTEGER, `dosage` TEXT, `takingInterval` INTEGER, `startDateOfTaking` INTEGER NOT NULL, `duration` INTEGER, `ruleOrdinal` INTEGER, `dateTimeSlots` TEXT NOT NULL)");
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row from this code however
                // often a() runs.
                AppUtils.runStatementClosing(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e800874ce6913f595f5e5eff6b335b22')");
                return;
            case 1:
                // uid is the primary key, which is what makes the insert adapter's OR ABORT fail
                // on a duplicate uid.
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS `Notifications` (`uid` TEXT NOT NULL, `text_title` TEXT NOT NULL, `text_body` TEXT NOT NULL, `icon` TEXT, `deeplink` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                // name alone is the primary key, which is why re-inserting a suggestion replaces
                // the old row.
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS `suggestions` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))");
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                AppUtils.runStatementClosing(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd6b598e52c245cb7307b6763d95982b')");
                return;
            default:
                // Agent ids come from the caller; unlike selneRexMedicine, this table has no
                // AUTOINCREMENT.
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`id`))");
                AppUtils.runStatementClosing(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                AppUtils.runStatementClosing(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a4e36ce8c5fb2621ccc18f3ee5a602')");
                return;
        }
    }

    /**
     * Drops only the entity tables. room_master_table is left in place, so a later a() rewrites
     * its single row rather than creating the table.
     */
    @Override
    public final void b(SqliteConnection sqliteConnection) {
        int kind = this.kind;
        sqliteConnection.getClass();
        switch (kind) {
            case 0:
                AppUtils.runStatementClosing(sqliteConnection, "DROP TABLE IF EXISTS `selneRexMedicine`");
                return;
            case 1:
                AppUtils.runStatementClosing(sqliteConnection, "DROP TABLE IF EXISTS `Notifications`");
                AppUtils.runStatementClosing(sqliteConnection, "DROP TABLE IF EXISTS `suggestions`");
                return;
            default:
                AppUtils.runStatementClosing(sqliteConnection, "DROP TABLE IF EXISTS `agent`");
                return;
        }
    }

    @Override
    public final void c(SqliteConnection sqliteConnection) {
        switch (this.kind) {
        }
    }

    /**
     * Casts the database back to the concrete type for its kind and passes it the connection for
     * its invalidation tracker setup.
     */
    @Override
    public final void d(SqliteConnection sqliteConnection) {
        int kind = this.kind;
        sqliteConnection.getClass();
        switch (kind) {
            case 0:
                ((SelneRexDatabase_Impl) this.database).internalInitInvalidationTracker(sqliteConnection);
                return;
            case 1:
                ((AppDatabase_Impl) this.database).internalInitInvalidationTracker(sqliteConnection);
                return;
            default:
                ((SdkDb_Impl) this.database).internalInitInvalidationTracker(sqliteConnection);
                return;
        }
    }

    @Override
    public final void e(SqliteConnection sqliteConnection) {
        switch (this.kind) {
        }
    }

    @Override
    public final void f(SqliteConnection sqliteConnection) {
        int kind = this.kind;
        sqliteConnection.getClass();
        // All three kinds make the same call, so the switch changes nothing here.
        switch (kind) {
            case 0:
                DimenUtil.prepareSchema(sqliteConnection);
                return;
            case 1:
                DimenUtil.prepareSchema(sqliteConnection);
                return;
            default:
                DimenUtil.prepareSchema(sqliteConnection);
                return;
        }
    }

    /**
     * Builds the expected description of each table, reads the live one from the connection, and
     * compares the two with equals. The first mismatch returns a failed result carrying both
     * descriptions as text. Otherwise the result passes with a null message.
     */
    @Override
    public final v0_2 g(SqliteConnection sqliteConnection) {
        int kind = this.kind;
        sqliteConnection.getClass();
        switch (kind) {
            case 0:
                Map<String, TableColumn> _columnsSelneRexMedicine = new LinkedHashMap();
                // In each TableColumn, the third argument matches the column's NOT NULL in a(),
                // and the fourth is 1 only on the primary key column. For example, productId is
                // nullable in a() and gets false here.
                _columnsSelneRexMedicine.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                _columnsSelneRexMedicine.put("productId", new TableColumn("productId", "TEXT", false, 0, null, 1));
                _columnsSelneRexMedicine.put("productName", new TableColumn("productName", "TEXT", true, 0, null, 1));
                _columnsSelneRexMedicine.put("isBundle", new TableColumn("isBundle", "INTEGER", true, 0, null, 1));
                _columnsSelneRexMedicine.put("imageUrl", new TableColumn("imageUrl", "TEXT", false, 0, null, 1));
                _columnsSelneRexMedicine.put("imageRes", new TableColumn("imageRes", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("dosageFormOrdinal", new TableColumn("dosageFormOrdinal", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("dosageUnitOrdinal", new TableColumn("dosageUnitOrdinal", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("dosage", new TableColumn("dosage", "TEXT", false, 0, null, 1));
                _columnsSelneRexMedicine.put("takingInterval", new TableColumn("takingInterval", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("startDateOfTaking", new TableColumn("startDateOfTaking", "INTEGER", true, 0, null, 1));
                _columnsSelneRexMedicine.put("duration", new TableColumn("duration", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("ruleOrdinal", new TableColumn("ruleOrdinal", "INTEGER", false, 0, null, 1));
                _columnsSelneRexMedicine.put("dateTimeSlots", new TableColumn("dateTimeSlots", "TEXT", true, 0, null, 1));
                // a() declares no foreign keys or indices for this table, so both expected sets
                // stay empty.
                LinkedHashSet _foreignKeysSelneRexMedicine = new LinkedHashSet();
                LinkedHashSet _indicesSelneRexMedicine = new LinkedHashSet();
                ErrorEvent _infoSelneRexMedicine = new ErrorEvent("selneRexMedicine", _columnsSelneRexMedicine, _foreignKeysSelneRexMedicine, _indicesSelneRexMedicine);
                ErrorEvent _existingSelneRexMedicine = com.bumptech.glide.e_2.n0(sqliteConnection, "selneRexMedicine");
                // The message names the table and the entity class, then gives the expected and
                // found descriptions on separate lines.
                return !_infoSelneRexMedicine.equals(_existingSelneRexMedicine) ? new v0_2(false, "selneRexMedicine(ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity).\n Expected:\n" + _infoSelneRexMedicine + "\n Found:\n" + _existingSelneRexMedicine) : new v0_2(true, null);
            case 1:
                Map<String, TableColumn> _columnsNotifications = new LinkedHashMap();
                _columnsNotifications.put("uid", new TableColumn("uid", "TEXT", true, 1, null, 1));
                _columnsNotifications.put("text_title", new TableColumn("text_title", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("text_body", new TableColumn("text_body", "TEXT", true, 0, null, 1));
                _columnsNotifications.put("icon", new TableColumn("icon", "TEXT", false, 0, null, 1));
                _columnsNotifications.put("deeplink", new TableColumn("deeplink", "TEXT", false, 0, null, 1));
                _columnsNotifications.put("timestamp", new TableColumn("timestamp", "INTEGER", true, 0, null, 1));
                LinkedHashSet _foreignKeysNotifications = new LinkedHashSet();
                LinkedHashSet _indicesNotifications = new LinkedHashSet();
                ErrorEvent _infoNotifications = new ErrorEvent("Notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                ErrorEvent _existingNotifications = com.bumptech.glide.e_2.n0(sqliteConnection, "Notifications");
                // A Notifications mismatch returns at once, so suggestions is checked only when
                // Notifications already matches.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    return new v0_2(false, "Notifications(ru.zenvenix.data.database.entity.NotificationEntity).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications);
                }
                Map<String, TableColumn> _columnsSuggestions = new LinkedHashMap();
                _columnsSuggestions.put("name", new TableColumn("name", "TEXT", true, 1, null, 1));
                LinkedHashSet _foreignKeysSuggestions = new LinkedHashSet();
                LinkedHashSet _indicesSuggestions = new LinkedHashSet();
                ErrorEvent _infoSuggestions = new ErrorEvent("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
                ErrorEvent _existingSuggestions = com.bumptech.glide.e_2.n0(sqliteConnection, "suggestions");
                return !_infoSuggestions.equals(_existingSuggestions) ? new v0_2(false, "suggestions(ru.zenvenix.data.database.entity.HistorySearchSuggestion).\n Expected:\n" + _infoSuggestions + "\n Found:\n" + _existingSuggestions) : new v0_2(true, null);
            default:
                Map<String, TableColumn> _columnsAgent = new LinkedHashMap();
                // Every agent column is NOT NULL in a(), so the third argument is true throughout.
                _columnsAgent.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                _columnsAgent.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
                _columnsAgent.put("title", new TableColumn("title", "TEXT", true, 0, null, 1));
                _columnsAgent.put("photo", new TableColumn("photo", "TEXT", true, 0, null, 1));
                LinkedHashSet _foreignKeysAgent = new LinkedHashSet();
                LinkedHashSet _indicesAgent = new LinkedHashSet();
                ErrorEvent _infoAgent = new ErrorEvent("agent", _columnsAgent, _foreignKeysAgent, _indicesAgent);
                ErrorEvent _existingAgent = com.bumptech.glide.e_2.n0(sqliteConnection, "agent");
                return !_infoAgent.equals(_existingAgent) ? new v0_2(false, "agent(com.fensanix.sdk.db.entities.DbAgent).\n Expected:\n" + _infoAgent + "\n Found:\n" + _existingAgent) : new v0_2(true, null);
        }
    }
}
