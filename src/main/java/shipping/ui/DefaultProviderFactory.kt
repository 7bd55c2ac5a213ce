/*
 * Acts as a zero-argument provider whose result depends on the kind fixed at construction. Each
 * call to invoke runs the matching branch again, so serializers, scopes and notification models
 * are built fresh every time. Depending on the kind, a branch returns a serializer, a coroutine
 * scope, an error notification, a reflected SQLite method or a constant, or it throws. The only
 * state is kind, although kind 18 writes a shared UI flag.
 */
package shipping.ui

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

import app.selnerex.NetworkImage
import app.selnerex.ProductImage
import app.selnerex.ProductImageLocalResource
import app.selnerex.ProductImageLocalResourceSerializer
import app.selnerex.ProductImageNetworkImageSerializer
import app.selnerex.ReminderElementSerializer
import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming
import app.selnerex.enums.MissedTakingStatus
import app.selnerex.enums.ParameterizedTakingStatus
import app.selnerex.enums.ParameterizedTakingStatusSerializer
import app.selnerex.enums.TakenTakingStatus
import app.selnerex.enums.TakingStatus
import app.selnerex.enums.UnspecifiedTakingStatus

import app.notification.NotificationPresentationModel
import app.notification.NotificationStyle

import app.state4.ResourceText
import app.state4.UiUtils

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer

import ru.zenvenix.R
import ru.zenvenix.ui.main.catalog.filter.view.chain.ChainOptionsView

// Each kind selects one of the bundled provider bodies.
class DefaultProviderFactory(val kind: Int) : () -> Any? {

    /**
     * The view argument is not stored, and kind 29 matches no branch, so invoke on an instance
     * built this way returns Unit.
     */
    constructor(view: ChainOptionsView) : this(29)

    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls through to else and returns Unit.
        return when (kind) {
            0 -> w2.i_2(0L)
            1 -> DebugProbesImpl.a()
            2 -> null
            3 -> Unit
            // The subclass array and the serializer array are paired by position:
            // ProductImageLocalResource goes with the local-resource serializer and NetworkImage
            // with the network one. Reordering one array without the other breaks the mapping.
            4 -> SealedClassSerializer(
                "ru.zenvenix.ui.main.medical_reminder.ProductImage",
                ProductImage::class,
                arrayOf(ProductImageLocalResource::class, NetworkImage::class),
                arrayOf(ProductImageLocalResourceSerializer, ProductImageNetworkImageSerializer),
                arrayOf()
            )
            5 -> ProductImage.Companion.serializer()
            6 -> EnumSerializer("ru.zenvenix.ui.main.medical_reminder.enums.DosageForm", DosageForm.values())
            7 -> EnumSerializer("ru.zenvenix.ui.main.medical_reminder.enums.DosageUnit", DosageUnit.values())
            8 -> EnumSerializer("ru.zenvenix.ui.main.medical_reminder.enums.RuleOfMedicine", MealTiming.values())
            9 -> ArrayListSerializer(ReminderElementSerializer)
            10 -> TakingStatus.Companion.serializer()
            11 -> Unit
            // Every call creates a new scope that runs on the IO dispatcher; its SupervisorJob
            // keeps one failed child from cancelling the others.
            12 -> CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
            // Throws instead of returning a value, so any read that reaches this default fails
            // with this message.
            13 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            // The four subclasses map by index to four serializers. The three singleton objects
            // use ObjectSerializer, while ParameterizedTakingStatus uses its own serializer. Kinds
            // 15 to 17 return those object serializers on their own.
            14 -> SealedClassSerializer(
                "ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus",
                TakingStatus::class,
                arrayOf(
                    UnspecifiedTakingStatus::class,
                    MissedTakingStatus::class,
                    ParameterizedTakingStatus::class,
                    TakenTakingStatus::class
                ),
                arrayOf(
                    ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Default", UnspecifiedTakingStatus, arrayOf()),
                    ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Missed", MissedTakingStatus, arrayOf()),
                    ParameterizedTakingStatusSerializer,
                    ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Taken", TakenTakingStatus, arrayOf())
                ),
                arrayOf()
            )
            15 -> ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Default", UnspecifiedTakingStatus, arrayOf())
            16 -> ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Missed", MissedTakingStatus, arrayOf())
            17 -> ObjectSerializer("ru.zenvenix.ui.main.medical_reminder.enums.TakingStatus.Taken", TakenTakingStatus, arrayOf())
            18 -> {
                // Every call sets the shared UiUtils flag; repeated calls leave it true.
                UiUtils.enabled = true
                Unit
            }
            19 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            // Looks up the Crashlytics component on the default Firebase app and throws
            // NullPointerException when the lookup returns null.
            20 -> FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            21 -> q0.u_2.d("Unexpected call to default provider")
            22 -> com.google.gson.c_2().a()
            23 -> {
                // Kinds 23 and 24 build identical error notifications except for the string
                // resource: an empty delivery address versus an unavailable one.
                val style = NotificationStyle.ERROR
                val message = ResourceText(R.string.delivery_address_is_empty)
                NotificationPresentationModel(text = message, style = style, icon = R.drawable.ic_error_info)
            }
            24 -> {
                val style = NotificationStyle.ERROR
                val message = ResourceText(R.string.delivery_address_not_available)
                NotificationPresentationModel(text = message, style = style, icon = R.drawable.ic_error_info)
            }
            25 -> Unit
            26 -> null
            27 -> try {
                // Finds getThreadSession on SQLiteDatabase by reflection and makes it accessible;
                // any Throwable, such as a missing method, yields null instead.
                val declaredMethod: Method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                declaredMethod.isAccessible = true
                declaredMethod
            } catch (e: Throwable) {
                null
            }
            28 -> try {
                // The value is cast to a nullable Method. If it is null, the safe calls give null.
                // Otherwise beginTransaction is looked up on that method's return type with
                // exactly these four parameter types, and any lookup failure also returns null.
                val threadSessionMethod = t5.b_2.d.value as Method?
                threadSessionMethod?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Integer.TYPE,
                    SQLiteTransactionListener::class.java,
                    Integer.TYPE,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            else -> Unit
        }
    }
}
