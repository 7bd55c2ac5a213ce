/*
 * Pairs one id with a kind selector in a single-argument callback whose invoke() runs one of four
 * operations for that id. Kinds 0 and 1 treat the argument as a SQLite connection and read or
 * delete the selneRexMedicine row with that primary key. Kind 2 forwards the id and a chat event
 * to ChatService, and any other kind passes the id to a change event. Whatever a branch throws,
 * including checked exceptions from the statement API, leaves invoke() unwrapped through
 * rethrowUnchecked.
 */
package app.reminder.data;

import bj.a_2;

import ck.l_2;

import kotlin.Unit;

import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity;

import sqlite.SqliteConnection;
import sqlite.SqliteStatement;

import chat.core.ChatService;
import chat.core.ChatEvent;

import app.change.ChangeEvent;

import app.keys.ChangeKeys;

public final class MedicineReminderQuery implements l_2 {
    // Selects which of the bundled operations invoke() runs.
    public final int kind;
    /**
     * Bound into the WHERE clause for kinds 0 and 1, and handed on unchanged for the other kinds.
     */
    public final long entityId;

    /**
     * The id comes first and the kind second, the reverse of the field order.
     */
    public MedicineReminderQuery(long entityId, int kind) {
        this.kind = kind;
        this.entityId = entityId;
    }

    /**
     * The expected type of o depends on kind: a SqliteConnection for 0 and 1, a ChatEvent for 2,
     * and a ChangeEvent otherwise. An argument of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                case 0:
                    long key = this.entityId;
                    SqliteConnection connection = (SqliteConnection) o;
                    // getClass() forces a NullPointerException on a null connection before any
                    // statement is prepared.
                    connection.getClass();
                    String sql = "SELECT * FROM selneRexMedicine WHERE id = ?";
                    SqliteStatement _stmt = connection.prepare(sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindLong(_argIndex, key);
                        final int _columnIndexOfId = a_2.w(_stmt, "id");
                        final int _columnIndexOfProductId = a_2.w(_stmt, "productId");
                        final int _columnIndexOfProductName = a_2.w(_stmt, "productName");
                        final int _columnIndexOfIsBundle = a_2.w(_stmt, "isBundle");
                        final int _columnIndexOfImageUrl = a_2.w(_stmt, "imageUrl");
                        final int _columnIndexOfImageRes = a_2.w(_stmt, "imageRes");
                        final int _columnIndexOfDosageForm = a_2.w(_stmt, "dosageFormOrdinal");
                        final int _columnIndexOfDosageUnit = a_2.w(_stmt, "dosageUnitOrdinal");
                        final int _columnIndexOfDosage = a_2.w(_stmt, "dosage");
                        final int _columnIndexOfTakingInterval = a_2.w(_stmt, "takingInterval");
                        final int _columnIndexOfStartDateOfTaking = a_2.w(_stmt, "startDateOfTaking");
                        final int _columnIndexOfReminderDuration = a_2.w(_stmt, "duration");
                        final int _columnIndexOfDurationRule = a_2.w(_stmt, "ruleOrdinal");
                        final int _columnIndexOfDateTimeSlots = a_2.w(_stmt, "dateTimeSlots");
                        final MedicineReminderMedicineEntity _result;
                        // step() is called only once. The id is the primary key, so at most one
                        // row can match. When no row matches, the else branch throws instead of
                        // returning null.
                        if (_stmt.step()) {
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOfId);
                            final String _tmpProductId;
                            if (_stmt.isNull(_columnIndexOfProductId)) {
                                _tmpProductId = null;
                            } else {
                                _tmpProductId = _stmt.getText(_columnIndexOfProductId);
                            }
                            final String _tmpProductName;
                            _tmpProductName = _stmt.getText(_columnIndexOfProductName);
                            final boolean _tmpIsBundle;
                            final int _tmp;
                            // The long is narrowed to int before the zero test, so only its low 32
                            // bits decide the flag. A stored 1 gives true and a stored 0 gives
                            // false.
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsBundle));
                            _tmpIsBundle = _tmp != 0;
                            final String _tmpImageUrl;
                            if (_stmt.isNull(_columnIndexOfImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
                            }
                            final Integer _tmpImageRes;
                            if (_stmt.isNull(_columnIndexOfImageRes)) {
                                _tmpImageRes = null;
                            } else {
                                // Nullable INTEGER columns are tested with isNull first, because a
                                // plain read of a NULL column yields 0 and cannot be told apart
                                // from a stored 0.
                                _tmpImageRes = (int) (_stmt.getLong(_columnIndexOfImageRes));
                            }
                            final Integer _tmpDosageForm;
                            if (_stmt.isNull(_columnIndexOfDosageForm)) {
                                _tmpDosageForm = null;
                            } else {
                                _tmpDosageForm = (int) (_stmt.getLong(_columnIndexOfDosageForm));
                            }
                            final Integer _tmpDosageUnit;
                            if (_stmt.isNull(_columnIndexOfDosageUnit)) {
                                _tmpDosageUnit = null;
                            } else {
                                _tmpDosageUnit = (int) (_stmt.getLong(_columnIndexOfDosageUnit));
                            }
                            final String _tmpDosage;
                            if (_stmt.isNull(_columnIndexOfDosage)) {
                                _tmpDosage = null;
                            } else {
                                _tmpDosage = _stmt.getText(_columnIndexOfDosage);
                            }
                            final Integer _tmpTakingInterval;
                            if (_stmt.isNull(_columnIndexOfTakingInterval)) {
                                _tmpTakingInterval = null;
                            } else {
                                _tmpTakingInterval = (int) (_stmt.getLong(_columnIndexOfTakingInterval));
                            }
                            final long _tmpStartDateOfTaking;
                            _tmpStartDateOfTaking = _stmt.getLong(_columnIndexOfStartDateOfTaking);
                            final Integer _tmpReminderDuration;
                            if (_stmt.isNull(_columnIndexOfReminderDuration)) {
                                _tmpReminderDuration = null;
                            } else {
                                _tmpReminderDuration = (int) (_stmt.getLong(_columnIndexOfReminderDuration));
                            }
                            final Integer _tmpDurationRule;
                            if (_stmt.isNull(_columnIndexOfDurationRule)) {
                                _tmpDurationRule = null;
                            } else {
                                _tmpDurationRule = (int) (_stmt.getLong(_columnIndexOfDurationRule));
                            }
                            final String _tmpDateTimeSlots;
                            // dateTimeSlots is NOT NULL in the schema, so it is read without an
                            // isNull check. It becomes the entity's last constructor argument.
                            _tmpDateTimeSlots = _stmt.getText(_columnIndexOfDateTimeSlots);
                            _result = new MedicineReminderMedicineEntity(_tmpId,_tmpProductId,_tmpProductName,_tmpIsBundle,_tmpImageUrl,_tmpImageRes,_tmpDosageForm,_tmpDosageUnit,_tmpDosage,_tmpTakingInterval,_tmpStartDateOfTaking,_tmpReminderDuration,_tmpDurationRule,_tmpDateTimeSlots);
                        } else {
                            // The DAO's getById returns null for a missing id, but this path
                            // treats an absent row as an error. Callers must pass an id that
                            // exists.
                            throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity'.");
                        }
                        return _result;
                    } finally {
                        // Closing in finally releases the statement whether the row was read,
                        // missing, or a read threw.
                        _stmt.close();
                    }
                case 1:
                    long key2 = this.entityId;
                    SqliteConnection connection2 = (SqliteConnection) o;
                    connection2.getClass();
                    String sql2 = "DELETE FROM selneRexMedicine WHERE id = ?";
                    SqliteStatement _stmt2 = connection2.prepare(sql2);
                    try {
                        int _argIndex2 = 1;
                        _stmt2.bindLong(_argIndex2, key2);
                        // Deleting an id that does not exist changes nothing and still returns
                        // Unit.INSTANCE below. The step result is ignored.
                        _stmt2.step();
                    } finally {
                        _stmt2.close();
                    }
                    return Unit.INSTANCE;
                case 2:
                    // The event is passed through with this instance's id, and invoke() returns
                    // whatever ChatService returns.
                    return ChatService.handleEvent(this.entityId, (ChatEvent) o);
                default:
                    ((ChangeEvent) o).notifyChange(ChangeKeys.entityKey, this.entityId);
                    // This branch has no value to give back, so null is returned after the
                    // notification.
                    return null;
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked throws on every call, so this throw is never reached. It only tells
            // the compiler that the method ends here.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions from the statement API without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable propagates as it is,
        // neither wrapped nor converted.
        throw (T) thrown;
    }
}
