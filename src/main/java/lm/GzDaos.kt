package lm

import androidx.room.Dao
import androidx.room.Query
import com.quarovex.valueobject.Remind
import com.quarovex.valueobject.RemindParameter
import com.quarovex.valueobject.RemindStatus

// The DAOs of program B's GzDatabase (com.quarovex.db), one a table group of its migrations. No code
// calls a query on most of them yet, so they hold no members; add each query as a caller comes in.

@Dao
interface ICitiesDao

@Dao
interface IPharmaciesDao

@Dao
interface IStoresDao

@Dao
interface IBasketDao

@Dao
interface IStoresServicesDao

@Dao
interface ISearchRequestDao

@Dao
interface IClientStateDao

@Dao
interface ISuggestionsDao

@Dao
interface IOffersDao

@Dao
interface IRemindsDao {

    @Query("SELECT * FROM reminds WHERE is_deleted = 0 ORDER BY name")
    suspend fun reminds(): List<Remind>

    @Query("SELECT * FROM remind_statuses WHERE time_of_receipt BETWEEN :from AND :to")
    suspend fun statuses(from: Long, to: Long): List<RemindStatus>

    @Query("INSERT OR REPLACE INTO remind_statuses (remind_id, time_of_receipt, status) VALUES (:remindId, :timeOfReceipt, :status)")
    suspend fun setStatus(remindId: Long, timeOfReceipt: Long, status: String)

    @Query("SELECT * FROM reminder_params ORDER BY id")
    suspend fun parameters(): List<RemindParameter>

    @Query("SELECT reminds.*, reminder_params.name AS foodTypeName FROM reminds LEFT JOIN reminder_params ON reminder_params.id = reminds.food_type WHERE reminds.id = :id")
    suspend fun remind(id: Long): Remind?

    @Query("INSERT OR REPLACE INTO reminds (id, name, dosage, medication_type, food_type, date_start, duration, frequency, medication_time, is_deleted) VALUES (:id, :name, :dosage, :medicationType, :foodType, :dateStart, :duration, :frequency, :medicationTime, 0)")
    suspend fun save(id: Long, name: String, dosage: String, medicationType: Long, foodType: Long, dateStart: Long, duration: Int, frequency: Int, medicationTime: String)

    @Query("SELECT COALESCE(MAX(id), 0) + 1 FROM reminds")
    suspend fun nextId(): Long

    @Query("UPDATE reminds SET is_deleted = 1 WHERE id = :id")
    suspend fun delete(id: Long)
}
