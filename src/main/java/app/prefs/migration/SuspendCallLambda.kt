/*
 * Packs several unrelated suspend blocks into one callable type. The private constructor stores a
 * kind number and four untyped slots, and invoke casts those slots back according to kind. Kinds 0
 * to 2 read a store's value, transform and write it, or serialize it. Kinds 3 to 5, and any other
 * kind, call the shipping, address and delivery APIs. Secondary constructors fix the kind and the
 * slot order for the store cases.
 */
package app.prefs.migration

import checkout.DeliveryDetailsInput
import delivery.DeliveryDetails
import delivery.DeliveryPointRequest
import errors.FileErrors
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import repository.AddressRepository
import repository.DeliveryRepository
import ru.zenvenix.data.network.request.ReplaceBundleBody
import ru.zenvenix.data.network.response.home_screen.api.DeliveryPointBody
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataBody
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import shipping.ShippingRepository
import streams.GuardedOutputStream

/** Suspend block whose work is chosen by [kind]; the other slots hold that block's inputs. */
class SuspendCallLambda private constructor(
    val kind: Int,
    val owner: Any?,
    var context: Any?,
    val argument: Any?,
    var target: Any?,
) : suspend () -> Any? {

    /**
     * Kind 1: context is the coroutine context the transform runs in, and argument is the
     * transform itself.
     */
    constructor(
        owner: StoreCore<Any?>,
        context: CoroutineContext,
        argument: suspend (Any?) -> Any?,
    ) : this(1, owner, context, argument, null)

    /**
     * Kind 2: the value goes in the argument slot and is what the writer serializes to its file.
     */
    constructor(writer: StoreFileWriter<Any?>, value: Any?) : this(2, writer, null, value, null)

    /**
     * Takes kind from the caller, and its parameter order differs from the slot order, so target
     * comes first here.
     */
    constructor(
        target: Any?,
        context: Any?,
        owner: Any?,
        argument: Any?,
        kind: Int,
    ) : this(kind, owner, context, argument, target)

    /**
     * Kind 0: both refs are out-parameters that invoke fills with the read value and its version.
     */
    constructor(
        valueRef: Ref.ObjectRef<Any?>,
        owner: StoreCore<Any?>,
        versionRef: Ref.IntRef,
    ) : this(0, owner, valueRef, versionRef, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val versionRef = argument as Ref.IntRef
            val valueRef = context as Ref.ObjectRef<Any?>
            val core = owner as StoreCore<Any?>
            try {
                valueRef.element = core.readValue()
                // The version is read only after readValue succeeds; if readValue throws,
                // versionRef gets what writeValue returns instead.
                versionRef.element = core.versionSource().readVersion()
            } catch (e: UnreadableDataException) {
                // a failed read falls back to writing the value held so far
                versionRef.element = core.writeValue(valueRef.element, true)
            }
            Unit
        }
        1 -> {
            val core = owner as StoreCore<Any?>
            // The loaded state supplies both the value passed to the transform and the valueHash
            // checked afterwards.
            val state = StoreCore.loadState(core, true)
            val transform = argument as suspend (Any?) -> Any?
            val newValue = withContext(context as CoroutineContext) { transform(state.value) }
            // the stored value must still match the hash taken when it was read
            if ((state.value?.hashCode() ?: 0) != state.valueHash) {
                // A null value counts as hash 0. If the value was mutated in place, its hash no
                // longer matches and error throws IllegalStateException before anything is
                // written.
                error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            }
            // Equal values skip the write. Either way, the transform's result is returned.
            if (state.value != newValue) {
                core.writeValue(newValue, true)
            }
            newValue
        }
        2 -> {
            val writer = owner as StoreFileWriter<Any?>
            val file = writer.file
            try {
                // use closes the stream even when writeTo throws, and sync flushes the bytes to
                // the device before the close.
                FileOutputStream(file).use { stream ->
                    writer.serializer.writeTo(argument, GuardedOutputStream(stream))
                    stream.fd.sync()
                }
            } catch (e: FileNotFoundException) {
                // A missing file is rethrown as whatever FileErrors.wrapNotFound builds from the
                // parent directory path and the original exception.
                throw FileErrors.wrapNotFound(file.parent, e)
            }
            Unit
        }
        3 -> {
            val body = context as ShippingMethodDataBody
            (target as ShippingRepository).api.saveShippingMethod(
                body.copy(
                    body.deliveryPoints +
                        (owner as DeliveryAddressInputs).toDeliveryPointBody(argument as String)
                )
            )
        }
        // Kind 4: context is the lookup text, and the two nullable doubles are passed as given.
        4 -> (target as AddressRepository).api.lookupAddress(
            context as String,
            owner as Double?,
            argument as Double?,
        )
        // Kind 5 always sends 1 as the first body field, followed by the context, owner and
        // argument strings in that order.
        5 -> (target as DeliveryRepository).api.replaceBundle(
            ReplaceBundleBody(1, context as String, owner as String, argument as String)
        )
        else -> {
            val point = context as DeliveryPointBody
            val api = (target as DeliveryRepository).api
            val details = owner as DeliveryDetailsInput
            // Any other kind lands here. The address falls back to an empty string when
            // cordsAddress is null, and fourth is unwrapped to its value or null.
            api.saveDeliveryPoint(
                DeliveryPointRequest(
                    argument as String,
                    point.cordsAddress ?: "",
                    point.entrance,
                    point.entryCode,
                    point.floor,
                    point.apartment,
                    point.latitude,
                    point.longitude,
                    DeliveryDetails(
                        details.first,
                        details.second,
                        details.third,
                        details.fourth?.value,
                        details.fifth,
                        details.sixth,
                        details.seventh,
                        details.eighth,
                        details.ninth,
                    ),
                )
            )
        }
    }
}
