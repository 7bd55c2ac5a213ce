package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelneRexDaoTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SelneRexDatabase::class.java).build()
    private val dao = db.getSelneRexDao()

    @After
    fun tearDown() = db.close()

    private fun entity(id: Long, name: String) = MedicineReminderMedicineEntity(
        id, null, name, true, null, 4, 1, null, "2", null, 1000L, 7, null, "[{\"time\":1000}]"
    )

    @Test
    fun insertReadReplaceAndDelete() = runBlocking {
        // id 0 is stored as NULL, so AUTOINCREMENT gives the row its id.
        val id = dao.insert(entity(0L, "Аспирин"))
        assertEquals(entity(id, "Аспирин"), dao.getById(id))
        // The same id replaces the row instead of adding one.
        dao.insertAll(listOf(entity(id, "Капли"), entity(id + 1, "Мазь")))
        assertEquals(listOf("Капли", "Мазь"), dao.queryReminders().map { it.productName })
        assertEquals(2, dao.getAllReminders().first().size)
        dao.deleteById(id)
        assertNull(dao.getById(id))
        assertEquals(listOf(id + 1), dao.queryReminders().map { it.id })
    }
}
