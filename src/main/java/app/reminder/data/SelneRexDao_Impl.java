/*
 * Implements the medicine reminder DAO on Room. Writes go through one insertion adapter or a
 * compiled DELETE, and every read maps cursor rows through readAll. Each suspending method hands
 * its body to CoroutinesRoom.execute with the caller's Continuation. Each write wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls back.
 * getAllReminders instead returns a Flow that re-runs one query whenever selneRexMedicine changes,
 * which is why readAll releases only the queries it is told to.
 */
package app.reminder.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao;
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity;

/**
 * The adapter only ever binds MedicineReminderMedicineEntity values.
 */
public final class SelneRexDao_Impl implements SelneRexDao {
    /**
     * The adapter and all queries run against this one database.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused by insert and insertAll.
     */
    public final EntityInsertionAdapter<MedicineReminderMedicineEntity> insertionAdapter;

    public SelneRexDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MedicineReminderMedicineEntity>(database) {
            @Override
            protected String createQuery() {
                // Under OR REPLACE, an entity whose nonzero id already exists overwrites that row
                // rather than failing.
                return "INSERT OR REPLACE INTO `selneRexMedicine` (`id`,`productId`,`productName`,`isBundle`,`imageUrl`,`imageRes`,`dosageFormOrdinal`,`dosageUnitOrdinal`,`dosage`,`takingInterval`,`startDateOfTaking`,`duration`,`ruleOrdinal`,`dateTimeSlots`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each numbered bind must match the placeholder position in createQuery().
            @Override
            protected void bind(SupportSQLiteStatement statement, MedicineReminderMedicineEntity entity) {
                // The SQL wraps this parameter in nullif(?, 0), so an id of 0 is stored as NULL
                // and AUTOINCREMENT assigns a new id.
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getProductId());
                // productName and schedule are bound with bindString directly because their
                // columns are NOT NULL. The nullable fields go through the helpers below.
                statement.bindString(3, entity.getProductName());
                statement.bindLong(4, entity.isBundle() ? 1L : 0L);
                bindText(statement, 5, entity.getImageUrl());
                bindLong(statement, 6, entity.getImageRes());
                bindLong(statement, 7, entity.getDosageFormOrdinal());
                bindLong(statement, 8, entity.getDosageUnitOrdinal());
                bindText(statement, 9, entity.getDosage());
                bindLong(statement, 10, entity.getTakingInterval());
                statement.bindLong(11, entity.getStartDateOfTaking());
                bindLong(statement, 12, entity.getDuration());
                bindLong(statement, 13, entity.getRuleOrdinal());
                // The entity's schedule is stored in the dateTimeSlots column.
                statement.bindString(14, entity.getSchedule());
            }
        };
    }

    /**
     * Binds SQL NULL for a null String and the text otherwise; used for the nullable TEXT columns.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) statement.bindNull(index); else statement.bindString(index, value);
    }

    /**
     * Does the same for nullable INTEGER columns, unboxing the Integer and widening it to long
     * when it is not null.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Integer value) {
        if (value == null) statement.bindNull(index); else statement.bindLong(index, value);
    }

    @Override
    public final Object insert(MedicineReminderMedicineEntity medicineReminderMedicineEntity, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // The returned value is the row id of the inserted row. For an entity with id 0,
                // that is the id the table newly assigned.
                long id = insertionAdapter.insertAndReturnId(medicineReminderMedicineEntity);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(List<MedicineReminderMedicineEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // All rows go in under one transaction. If any insert throws, endTransaction runs
                // without setTransactionSuccessful and no row from the list is kept. An empty list
                // commits with no change.
                insertionAdapter.insert(list);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is compiled and bound before the transaction starts and closed after
            // endTransaction in the finally block, so it is released even when the delete throws.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM selneRexMedicine WHERE id = ?");
            statement.bindLong(1, id);
            database.beginTransaction();
            try {
                // Deleting an id that does not exist changes nothing.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                statement.close();
            }
        }, continuation);
    }

    @Override
    public final Flow<List<MedicineReminderMedicineEntity>> getAllReminders() {
        // Only selneRexMedicine is listed, so the flow is bound to that one table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selneRexMedicine", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"selneRexMedicine"}, () -> readAll(query, false));
    }

    @Override
    public final Object getById(long id, Continuation<? super MedicineReminderMedicineEntity> continuation) {
        // LIMIT 1 stops at the first match, and the acquire count of 1 matches the one placeholder
        // bound on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selneRexMedicine WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        // The cancellation signal lets the running query be abandoned if the coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Returns null when no row has this id; id is the primary key, so at most one row matches.
        return CoroutinesRoom.execute(database, false, signal, () -> {
            List<MedicineReminderMedicineEntity> rows = readAll(query, true);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    @Override
    public final Object queryReminders(Continuation<? super List<MedicineReminderMedicineEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selneRexMedicine", 0);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // This is a one-shot read: it returns the rows present at that moment and then releases
        // its query.
        return CoroutinesRoom.execute(database, false, signal, () -> readAll(query, true), continuation);
    }

    /**
     * Every row of the query; an empty table gives an empty list. A one-shot query is released
     * after use, the flow's query is kept for its re-runs.
     */
    private List<MedicineReminderMedicineEntity> readAll(RoomSQLiteQuery query, boolean release) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up by name once, so the SELECT * column order does not
            // matter, and a missing column throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int productId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int productName = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            int isBundle = CursorUtil.getColumnIndexOrThrow(cursor, "isBundle");
            int imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int imageRes = CursorUtil.getColumnIndexOrThrow(cursor, "imageRes");
            int dosageFormOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "dosageFormOrdinal");
            int dosageUnitOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "dosageUnitOrdinal");
            int dosage = CursorUtil.getColumnIndexOrThrow(cursor, "dosage");
            int takingInterval = CursorUtil.getColumnIndexOrThrow(cursor, "takingInterval");
            int startDateOfTaking = CursorUtil.getColumnIndexOrThrow(cursor, "startDateOfTaking");
            int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int ruleOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "ruleOrdinal");
            int dateTimeSlots = CursorUtil.getColumnIndexOrThrow(cursor, "dateTimeSlots");
            // The list is sized from the cursor's row count up front.
            List<MedicineReminderMedicineEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are checked with isNull; any nonzero isBundle reads as true.
                result.add(new MedicineReminderMedicineEntity(
                        cursor.getLong(id),
                        cursor.isNull(productId) ? null : cursor.getString(productId),
                        cursor.getString(productName),
                        cursor.getInt(isBundle) != 0,
                        cursor.isNull(imageUrl) ? null : cursor.getString(imageUrl),
                        cursor.isNull(imageRes) ? null : cursor.getInt(imageRes),
                        cursor.isNull(dosageFormOrdinal) ? null : cursor.getInt(dosageFormOrdinal),
                        cursor.isNull(dosageUnitOrdinal) ? null : cursor.getInt(dosageUnitOrdinal),
                        cursor.isNull(dosage) ? null : cursor.getString(dosage),
                        cursor.isNull(takingInterval) ? null : cursor.getInt(takingInterval),
                        cursor.getLong(startDateOfTaking),
                        cursor.isNull(duration) ? null : cursor.getInt(duration),
                        cursor.isNull(ruleOrdinal) ? null : cursor.getInt(ruleOrdinal),
                        cursor.getString(dateTimeSlots)));
            }
            return result;
        } finally {
            cursor.close();
            // Release happens after close inside finally, so it still runs if mapping a row
            // throws.
            if (release) {
                query.release();
            }
        }
    }
}
