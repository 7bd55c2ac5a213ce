package feedback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarovex.api.GzApi
import com.quarovex.clean.domain.models.Client
import com.quarovex.repository.ClientRepository
import com.quarovex.valueobject.FeedbackSituation
import com.quarovex.valueobject.FeedbackSubject
import com.quarovex.valueobject.Store
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Resource

/**
 * Program B's feedback form (ui.feedback.FeedbackFragment): the signed-in client whose contacts
 * fill the form, the subjects and the situations of the chosen subject, the photo taken or picked
 * (request code 0 camera, 1 gallery), and the result of sending the feedback.
 */
class FeedbackViewModel(
    private val api: GzApi,
    private val clientRepository: ClientRepository,
    private val application: Application,
) : ViewModel() {

    private val client = MutableStateFlow<Resource<Client>>(Resource.loading())
    private val subjects = MutableStateFlow<Resource<List<FeedbackSubject>>>(Resource.loading())
    private val situations = MutableStateFlow<Resource<List<FeedbackSituation>>>(Resource.success(emptyList()))
    private val photo = MutableStateFlow<File?>(null)
    private var situationsJob: Job? = null
    private val sendState = MutableSharedFlow<Resource<Unit>>(extraBufferCapacity = 2)

    init {
        viewModelScope.launch {
            client.value = try {
                Resource.success(clientRepository.client())
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
        viewModelScope.launch {
            subjects.value = try {
                Resource.success(api.getFeedbackSubjects().first)
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    fun getClient(): Flow<Resource<Client>> = client

    fun getSubjects(): Flow<Resource<List<FeedbackSubject>>> = subjects

    fun getSituations(): Flow<Resource<List<FeedbackSituation>>> = situations

    fun getPhoto(): StateFlow<File?> = photo

    fun getSendState(): Flow<Resource<Unit>> = sendState

    /** Loads the situations of the subject chosen; the placeholder subject (a negative id) has none. */
    fun setNewSubjectId(subjectId: Long) {
        situationsJob?.cancel()
        if (subjectId < 0) {
            situations.value = Resource.success(emptyList())
            return
        }
        situationsJob = viewModelScope.launch {
            situations.value = try {
                Resource.success(api.getFeedbackSituations(subjectId).first)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Resource.error(e)
            }
        }
    }

    /** Drops the photo shown, so that another one is taken or picked. */
    fun takePhoto() {
        photo.value = null
    }

    /** The camera's photo (request code 0, written to feedback.jpg) or the gallery's picture (1, copied there). */
    fun setData(requestCode: Int, resultCode: Int, data: Intent) {
        if (resultCode != Activity.RESULT_OK) return
        val file = File(application.getExternalFilesDir(null), "feedback.jpg")
        viewModelScope.launch {
            photo.value = withContext(Dispatchers.IO) {
                if (requestCode == 1) {
                    data.data?.let { uri -> application.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } }
                }
                file.takeIf { it.exists() && it.length() > 0 }
            }
        }
    }

    fun sendFeedback(
        cardNumber: String,
        email: String,
        subjectId: Long,
        situationId: Long,
        rate: Float,
        phone: String,
        description: String,
        uuid: String,
        orderId: Long,
        fio: String,
        store: Store,
        orderCode: String?,
    ) {
        viewModelScope.launch {
            sendState.emit(Resource.loading())
            sendState.emit(
                try {
                    val picture = withContext(Dispatchers.IO) { photo.value?.takeIf { it.exists() }?.readBytes() }
                    api.sendFeedback(
                        clientRepository.authHeader(),
                        mapOf(
                            "uuid" to uuid, "subject_id" to subjectId, "situation_id" to situationId.takeIf { it >= 0 },
                            "rate" to rate, "fio" to fio, "email" to email, "phone" to phone, "card_number" to cardNumber.ifEmpty { null },
                            "order_id" to orderId.takeIf { it > 0 }, "order_code" to orderCode, "store_id" to store.id.takeIf { it > 0 },
                            "description" to description, "photo" to picture?.let { Base64.encodeToString(it, Base64.NO_WRAP) },
                        )
                    )
                    Resource.success(Unit)
                } catch (e: Exception) {
                    Resource.error(e)
                }
            )
        }
    }
}
