/*
 * Binds one entity's fields to the numbered placeholders of an INSERT statement and supplies that
 * statement's SQL, with kind choosing among four entity types and their tables. For any kind, a()
 * and c() must agree: each index bound in a() fills the placeholder at the same position in the
 * column list that c() returns. The conflict clause differs by kind. Re-inserting an existing key
 * replaces a medicine or suggestion row, aborts for a notification, and leaves an agent row
 * unchanged.
 */
package app.reminder.data;

import androidx.room.e_2;

import com.fensanix.sdk.db.entities.DbAgent;

import ru.zenvenix.data.database.entity.HistorySearchSuggestion;
import ru.zenvenix.data.database.entity.NotificationEntity;
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity;

import sqlite.SqliteStatement;

public final class MedicineReminderInsertAdapter extends e_2 {
    // Selects which entity this adapter inserts.
    public final int kind;

    public MedicineReminderInsertAdapter(int i) {
        kind = i;
    }

    /**
     * Casts o according to kind and binds its fields in column order. Nullable fields are tested
     * and bound with bindNull when null. Fields bound straight with bindText, such as productName,
     * are the ones whose columns are NOT NULL in the schema.
     */
    @Override
    public final void a(SqliteStatement sqliteStatement, Object o) {
        switch (kind) {
            case 0:
                MedicineReminderMedicineEntity medicineReminderMedicineEntity = (MedicineReminderMedicineEntity) o;
                // getClass() only forces a NullPointerException on a null statement before any
                // field is read.
                sqliteStatement.getClass();
                // Position 1 feeds nullif(?, 0) in the SQL. An id of 0 is stored as NULL so the
                // table assigns a fresh id, while an id of 7 replaces any existing row 7 under OR
                // REPLACE.
                sqliteStatement.bindLong(1, medicineReminderMedicineEntity.id);
                String productId = medicineReminderMedicineEntity.productId;
                if (productId == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindText(2, productId);
                }
                sqliteStatement.bindText(3, medicineReminderMedicineEntity.productName);
                // The boolean is stored as 1 or 0 in an INTEGER column.
                sqliteStatement.bindLong(4, medicineReminderMedicineEntity.isBundle ? 1L : 0L);
                String imageUrl = medicineReminderMedicineEntity.imageUrl;
                if (imageUrl == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindText(5, imageUrl);
                }
                Integer imageRes = medicineReminderMedicineEntity.imageRes;
                if (imageRes == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindLong(6, imageRes.intValue());
                }
                Integer dosageFormOrdinal = medicineReminderMedicineEntity.dosageFormOrdinal;
                if (dosageFormOrdinal == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindLong(7, dosageFormOrdinal.intValue());
                }
                Integer dosageUnitOrdinal = medicineReminderMedicineEntity.dosageUnitOrdinal;
                if (dosageUnitOrdinal == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindLong(8, dosageUnitOrdinal.intValue());
                }
                String dosage = medicineReminderMedicineEntity.dosage;
                if (dosage == null) {
                    sqliteStatement.bindNull(9);
                } else {
                    sqliteStatement.bindText(9, dosage);
                }
                Integer takingInterval = medicineReminderMedicineEntity.takingInterval;
                if (takingInterval == null) {
                    sqliteStatement.bindNull(10);
                } else {
                    sqliteStatement.bindLong(10, takingInterval.intValue());
                }
                sqliteStatement.bindLong(11, medicineReminderMedicineEntity.startDateOfTaking);
                Integer duration = medicineReminderMedicineEntity.duration;
                if (duration == null) {
                    sqliteStatement.bindNull(12);
                } else {
                    sqliteStatement.bindLong(12, duration.intValue());
                }
                Integer ruleOrdinal = medicineReminderMedicineEntity.ruleOrdinal;
                if (ruleOrdinal == null) {
                    sqliteStatement.bindNull(13);
                } else {
                    sqliteStatement.bindLong(13, ruleOrdinal.intValue());
                }
                // The schedule field fills the fourteenth column in the SQL, which is
                // dateTimeSlots; no column is named schedule.
                sqliteStatement.bindText(14, medicineReminderMedicineEntity.schedule);
                break;
            case 1:
                // Notification rows are keyed by uid and the SQL uses OR ABORT. Inserting a uid
                // that is already stored fails with a constraint error instead of overwriting it.
                NotificationEntity notificationEntity = (NotificationEntity) o;
                sqliteStatement.getClass();
                sqliteStatement.bindText(1, notificationEntity.uid);
                sqliteStatement.bindText(2, notificationEntity.textTitle);
                sqliteStatement.bindText(3, notificationEntity.textBody);
                String icon = notificationEntity.icon;
                if (icon == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindText(4, icon);
                }
                String deeplink = notificationEntity.deeplink;
                if (deeplink == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindText(5, deeplink);
                }
                sqliteStatement.bindLong(6, notificationEntity.timestamp);
                break;
            case 2:
                // Only the name is bound. Because name is the primary key and the SQL uses OR
                // REPLACE, adding a name that is already stored replaces that row, so duplicates
                // never accumulate.
                HistorySearchSuggestion historySearchSuggestion = (HistorySearchSuggestion) o;
                sqliteStatement.getClass();
                sqliteStatement.bindText(1, historySearchSuggestion.name);
                break;
            default:
                // The four DbAgent fields fill the four placeholders in order. With OR IGNORE in
                // the SQL, a row whose id already exists is skipped and the stored row is kept.
                DbAgent dbAgent = (DbAgent) o;
                sqliteStatement.getClass();
                sqliteStatement.bindLong(1, dbAgent.a);
                sqliteStatement.bindText(2, dbAgent.b);
                sqliteStatement.bindText(3, dbAgent.c);
                sqliteStatement.bindText(4, dbAgent.d);
                break;
        }
    }

    /**
     * Returns the SQL whose placeholders a() fills. The kind branches mirror those in a(), and the
     * column order in each string sets the bind indices used there.
     */
    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `selneRexMedicine` (`id`,`productId`,`productName`,`isBundle`,`imageUrl`,`imageRes`,`dosageFormOrdinal`,`dosageUnitOrdinal`,`dosage`,`takingInterval`,`startDateOfTaking`,`duration`,`ruleOrdinal`,`dateTimeSlots`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `Notifications` (`uid`,`text_title`,`text_body`,`icon`,`deeplink`,`timestamp`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `suggestions` (`name`) VALUES (?)";
            default:
                return "INSERT OR IGNORE INTO `agent` (`id`,`name`,`title`,`photo`) VALUES (?,?,?,?)";
        }
    }
}
