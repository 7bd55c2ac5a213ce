/*
 * Converts ReminderDomainModel to and from any kotlinx.serialization format by hand, using
 * thirteen indexed elements. The descriptor fixes each element's name and index, and
 * childSerializers, deserialize and serialize all depend on that same index order. The image,
 * enum, rule and schedule elements reuse serializers read from
 * ReminderDomainModel.childSerializers. Decoding takes elements in whatever order the decoder
 * yields them and records which ones arrived in a bit mask, which it hands to the model's
 * constructor. Encoding walks indices 0 to 12 and leaves out values equal to their listed
 * defaults.
 */
package app.selnerex

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.selnerex.enums.DosageForm
import app.selnerex.enums.DosageUnit
import app.selnerex.enums.MealTiming
import java.util.Date

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ReminderDomainModelSerializer : GeneratedSerializer<ReminderDomainModel> {
    /**
     * All thirteen elements are marked optional, so decoding accepts input that lacks any of them.
     * The order of the addElement calls assigns indices 0 to 12, and the when branches and encode
     * calls below must use the same indices.
     */
    override val descriptor: SerialDescriptor = run {
        // The last argument is the element count and must equal the number of addElement calls,
        // here 13.
        val serialDescriptor = PluginGeneratedSerialDescriptor("ru.zenvenix.ui.main.medical_reminder.ReminderDomainModel", this, 13)
        serialDescriptor.addElement(name = "id", isOptional = true)
        serialDescriptor.addElement(name = "productId", isOptional = true)
        serialDescriptor.addElement(name = "productName", isOptional = true)
        serialDescriptor.addElement(name = "isBundle", isOptional = true)
        serialDescriptor.addElement(name = "productImage", isOptional = true)
        serialDescriptor.addElement(name = "dosageForm", isOptional = true)
        serialDescriptor.addElement(name = "dosageUnit", isOptional = true)
        serialDescriptor.addElement(name = "dosage", isOptional = true)
        serialDescriptor.addElement(name = "startDateOfTaking", isOptional = true)
        serialDescriptor.addElement(name = "takingInterval", isOptional = true)
        serialDescriptor.addElement(name = "takingDuration", isOptional = true)
        serialDescriptor.addElement(name = "rule", isOptional = true)
        serialDescriptor.addElement(name = "scheduleList", isOptional = true)
        serialDescriptor
    }

    /**
     * Returns one serializer per index, in descriptor order. Indices 4 to 6 wrap the model's own
     * serializers as nullable, while 11 and 12 use them unchanged. Each of these is read through
     * .value from the model's shared childSerializers, the same source that deserialize and
     * serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ReminderDomainModel.childSerializers
        return arrayOf<KSerializer<*>>(Long.serializer(), String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, (serializers[4].value as KSerializer<ProductImage>).nullable, (serializers[5].value as KSerializer<DosageForm>).nullable, (serializers[6].value as KSerializer<DosageUnit>).nullable, String.serializer().nullable, Long.serializer(), Int.serializer(), Int.serializer(), serializers[11].value, serializers[12].value)
    }

    override fun deserialize(decoder: Decoder): ReminderDomainModel {
        val serialDesc: SerialDescriptor = descriptor
        // Every decode call below goes through this composite decoder, which is closed by
        // endStructure once DECODE_DONE arrives.
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDesc)
        val serializers = ReminderDomainModel.childSerializers
        // Bit i is set when element i is decoded. For input holding only id and dosage, the mask
        // ends as 1 or (1 shl 7) = 129.
        var bindingMask: Int = 0
        // Any element missing from the input reaches the constructor with these starting values: 0
        // for the numeric fields and null for the rest.
        var id: Long = 0L
        var productId: String? = null
        var productName: String? = null
        var isBundle: Boolean? = null
        var productImage: ProductImage? = null
        var dosageForm: DosageForm? = null
        var dosageUnit: DosageUnit? = null
        var dosage: String? = null
        var startDateOfTaking: Long = 0L
        var takingInterval: Int = 0
        var takingDuration: Int = 0
        var rule: MealTiming? = null
        var scheduleList: List<ReminderSchedule>? = null
        var hasMoreElements: Boolean = true
        var elementIndex: Int

        // Loops until the decoder returns DECODE_DONE. Elements may arrive in any order, and if
        // one repeats, the later value replaces the earlier one for the primitive fields.
        while (hasMoreElements) {
            elementIndex = beginStructure.decodeElementIndex(serialDesc)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> hasMoreElements = false
                0 -> {
                    id = beginStructure.decodeLongElement(serialDesc, 0)
                    bindingMask = bindingMask or 1
                }
                1 -> {
                    // The current value is passed in as the previous one, so a format that merges
                    // repeated elements can build on it.
                    productId = beginStructure.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), productId)
                    bindingMask = bindingMask or (1 shl 1)
                }
                2 -> {
                    productName = beginStructure.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), productName)
                    bindingMask = bindingMask or (1 shl 2)
                }
                3 -> {
                    isBundle = beginStructure.decodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), isBundle)
                    bindingMask = bindingMask or (1 shl 3)
                }
                4 -> {
                    productImage = beginStructure.decodeNullableSerializableElement(serialDesc, 4, serializers[4].value as KSerializer<ProductImage>, productImage)
                    bindingMask = bindingMask or (1 shl 4)
                }
                5 -> {
                    dosageForm = beginStructure.decodeNullableSerializableElement(serialDesc, 5, serializers[5].value as KSerializer<DosageForm>, dosageForm)
                    bindingMask = bindingMask or (1 shl 5)
                }
                6 -> {
                    dosageUnit = beginStructure.decodeNullableSerializableElement(serialDesc, 6, serializers[6].value as KSerializer<DosageUnit>, dosageUnit)
                    bindingMask = bindingMask or (1 shl 6)
                }
                7 -> {
                    dosage = beginStructure.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), dosage)
                    bindingMask = bindingMask or (1 shl 7)
                }
                8 -> {
                    startDateOfTaking = beginStructure.decodeLongElement(serialDesc, 8)
                    bindingMask = bindingMask or (1 shl 8)
                }
                9 -> {
                    takingInterval = beginStructure.decodeIntElement(serialDesc, 9)
                    bindingMask = bindingMask or (1 shl 9)
                }
                10 -> {
                    takingDuration = beginStructure.decodeIntElement(serialDesc, 10)
                    bindingMask = bindingMask or (1 shl 10)
                }
                11 -> {
                    // Unlike elements 1 to 7, rule and scheduleList are decoded with their
                    // serializers as they are, not wrapped as nullable.
                    rule = beginStructure.decodeSerializableElement(serialDesc, 11, serializers[11].value as KSerializer<MealTiming>, rule)
                    bindingMask = bindingMask or (1 shl 11)
                }
                12 -> {
                    scheduleList = beginStructure.decodeSerializableElement(serialDesc, 12, serializers[12].value as KSerializer<List<ReminderSchedule>>, scheduleList)
                    bindingMask = bindingMask or (1 shl 12)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        beginStructure.endStructure(serialDesc)
        // The mask is passed first, so the constructor receives a record of which of the 13
        // elements were present along with the decoded or starting values.
        return ReminderDomainModel(bindingMask, id, productId, productName, isBundle, productImage, dosageForm, dosageUnit, dosage, startDateOfTaking, takingInterval, takingDuration, rule, scheduleList)
    }

    /**
     * Writes elements in index order 0 to 12 through one composite encoder and closes it at the
     * end. Each element is skipped when it equals the default checked beside it and the format
     * does not ask for defaults.
     */
    override fun serialize(encoder: Encoder, value: ReminderDomainModel) {
        val serialDesc: SerialDescriptor = descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDesc)
        val serializers = ReminderDomainModel.childSerializers
        // Elements holding their default value are written only when the format asks for defaults
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.id != 0L) {
            // An id of 0 is the default that gets omitted; any other id, including a negative one,
            // is written.
            beginStructure.encodeLongElement(serialDesc, 0, value.id)
        }
        // A null productId is omitted by default, and when the format encodes defaults it is
        // written as an explicit null. The same rule holds for indices 2 to 7.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.productId != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.productId)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.productName != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.productName)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.isBundle != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), value.isBundle)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.productImage != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 4, serializers[4].value as KSerializer<ProductImage>, value.productImage)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || value.dosageForm != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 5, serializers[5].value as KSerializer<DosageForm>, value.dosageForm)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || value.dosageUnit != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 6, serializers[6].value as KSerializer<DosageUnit>, value.dosageUnit)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || value.dosage != null) {
            beginStructure.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.dosage)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || value.startDateOfTaking != System.currentTimeMillis()) {
            beginStructure.encodeLongElement(serialDesc, 8, value.startDateOfTaking)
        }
        // An interval of 1 is omitted by default, while a value such as 3 is written. Index 10
        // follows the same rule.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || value.takingInterval != 1) {
            beginStructure.encodeIntElement(serialDesc, 9, value.takingInterval)
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || value.takingDuration != 1) {
            beginStructure.encodeIntElement(serialDesc, 10, value.takingDuration)
        }
        // BEFORE_MEAL is the rule value left out unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 11) || value.rule != MealTiming.BEFORE_MEAL) {
            beginStructure.encodeSerializableElement(serialDesc, 11, serializers[11].value as KSerializer<MealTiming>, value.rule)
        }
        // The comparison uses list equality, so any empty list counts as the default and is
        // omitted, whatever its implementation.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 12) || value.scheduleList != emptyList<ReminderSchedule>()) {
            beginStructure.encodeSerializableElement(serialDesc, 12, serializers[12].value as KSerializer<List<ReminderSchedule>>, value.scheduleList)
        }
        beginStructure.endStructure(serialDesc)
    }
}
