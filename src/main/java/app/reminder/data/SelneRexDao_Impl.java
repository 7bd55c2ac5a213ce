package app.reminder.data;

import app.paging.DispatchLambda;

import androidx.room.j1_2;
import androidx.room.p0_2;

import app.cart.ResumableStateLambda;

import app.dimen.DimenUtil;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.selnerex.TimetableMappingCoroutine;

import kotlin.Unit;

import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDao;
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity;

import app.db.room.ConvertingFlow;

import app.sdk.CallbackDispatcher;

/**
 * Both adapters are built with kind 0, so they only ever bind MedicineReminderMedicineEntity
 * values.
 */
public final class SelneRexDao_Impl implements SelneRexDao {
    public final p0_2 database;
    public final MedicineReminderInsertAdapter insertionAdapter;
    public final MedicineReminderUpdateAdapter updateAdapter;

    public SelneRexDao_Impl(p0_2 database) {
        this.database = database;
        this.insertionAdapter = new MedicineReminderInsertAdapter(0);
        this.updateAdapter = new MedicineReminderUpdateAdapter(0);
    }

    @Override
    public final Object insert(MedicineReminderMedicineEntity medicineReminderMedicineEntity, ResumableStateLambda continuation) {
        DispatchLambda lambda2 = new DispatchLambda(27, this, medicineReminderMedicineEntity);
        return DimenUtil.performTransaction(this.database, false, true, lambda2, continuation);
    }

    @Override
    public final Object insertAll(List list, TimetableMappingCoroutine continuation) {
        DispatchLambda lambda2 = new DispatchLambda(26, this, list);
        return DimenUtil.performTransaction(this.database, false, true, lambda2, continuation);
    }

    @Override
    public final Object deleteById(long id, SmilesListener continuation) {
        MedicineReminderQuery lambda2 = new MedicineReminderQuery(id, 0);
        return DimenUtil.performTransaction(this.database, true, false, lambda2, continuation);
    }

    @Override
    public final ConvertingFlow getAllReminders() {
        // Only selneRexMedicine is listed, so the flow is bound to that one table.
        String[] tableNames = {"selneRexMedicine"};
        CallbackDispatcher lambda = new CallbackDispatcher(5);
        p0_2 database = this.database;
        return com.bumptech.glide.e_2.K(database, tableNames, lambda);
    }

    @Override
    public final Object getById(long id, SmilesListener continuation) {
        MedicineReminderQuery lambda2 = new MedicineReminderQuery(id, 1);
        Object transaction = DimenUtil.performTransaction(this.database, false, true, lambda2, continuation);
        // The suspension marker is passed through untouched so the caller suspends. Once the work
        // completes, the method returns Unit.INSTANCE rather than the transaction's value.
        if (transaction == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return transaction;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object queryReminders(j1_2 continuation) {
        CallbackDispatcher lambda = new CallbackDispatcher(6);
        return DimenUtil.performTransaction(this.database, true, false, lambda, continuation);
    }
}
