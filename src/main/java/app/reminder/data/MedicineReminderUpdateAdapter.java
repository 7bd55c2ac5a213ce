/*
 * Binds an entity to a keyed UPDATE or DELETE statement and supplies that SQL, with kind choosing
 * the entity: 0 updates a medicine reminder, 1 deletes a search suggestion, and any other value
 * updates a DbAgent. Each update binds the row's key twice, once as the new column value and once
 * in the WHERE clause. So a() binds one more parameter than there are columns. a() and c() share
 * their kind branches and must be changed together.
 */
package app.reminder.data;

import androidx.room.e_2;

import com.fensanix.sdk.db.entities.DbAgent;

import ru.zenvenix.data.database.entity.HistorySearchSuggestion;
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity;

import sqlite.SqliteStatement;

public final class MedicineReminderUpdateAdapter extends e_2 {
    // Selects which entity this adapter updates or deletes.
    public final int kind;

    public MedicineReminderUpdateAdapter(int i) {
        kind = i;
    }

    /**
     * Casting o to a type that does not match kind throws ClassCastException before anything is
     * bound.
     */
    @Override
    public final void a(SqliteStatement sqliteStatement, Object o) {
        switch (kind) {
            case 0:
                MedicineReminderMedicineEntity medicineReminderMedicineEntity = (MedicineReminderMedicineEntity) o;
                sqliteStatement.getClass();
                // The id is read once and bound at position 1 and again at position 15, the WHERE
                // parameter, so an update never moves a row to another id. For id 7, both
                // placeholders receive 7.
                long id = medicineReminderMedicineEntity.id;
                sqliteStatement.bindLong(1, id);
                String productId = medicineReminderMedicineEntity.productId;
                if (productId == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindText(2, productId);
                }
                sqliteStatement.bindText(3, medicineReminderMedicineEntity.productName);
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
                // schedule is written into the dateTimeSlots column.
                sqliteStatement.bindText(14, medicineReminderMedicineEntity.schedule);
                sqliteStatement.bindLong(15, id);
                break;
            case 1:
                HistorySearchSuggestion historySearchSuggestion = (HistorySearchSuggestion) o;
                sqliteStatement.getClass();
                // The name is the WHERE value of a DELETE. A name that is not in the table deletes
                // nothing.
                sqliteStatement.bindText(1, historySearchSuggestion.name);
                break;
            default:
                DbAgent dbAgent = (DbAgent) o;
                sqliteStatement.getClass();
                // The DbAgent key is bound at positions 1 and 5, like the medicine id, and the
                // other three fields fill positions 2 to 4.
                long agentId = dbAgent.a;
                sqliteStatement.bindLong(1, agentId);
                sqliteStatement.bindText(2, dbAgent.b);
                sqliteStatement.bindText(3, dbAgent.c);
                sqliteStatement.bindText(4, dbAgent.d);
                sqliteStatement.bindLong(5, agentId);
                break;
        }
    }

    /**
     * A constraint conflict during an agent update fails the statement under OR ABORT, while a
     * conflict during a medicine update replaces the other row under OR REPLACE. If no row has the
     * bound id, neither update changes anything.
     */
    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "UPDATE OR REPLACE `selneRexMedicine` SET `id` = ?,`productId` = ?,`productName` = ?,`isBundle` = ?,`imageUrl` = ?,`imageRes` = ?,`dosageFormOrdinal` = ?,`dosageUnitOrdinal` = ?,`dosage` = ?,`takingInterval` = ?,`startDateOfTaking` = ?,`duration` = ?,`ruleOrdinal` = ?,`dateTimeSlots` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `suggestions` WHERE `name` = ?";
            default:
                return "UPDATE OR ABORT `agent` SET `id` = ?,`name` = ?,`title` = ?,`photo` = ? WHERE `id` = ?";
        }
    }
}
