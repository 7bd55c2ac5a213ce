/*
 * Holds one record of 62 optional values (texts, numbers, flags, nested click and color objects,
 * and three lists) and writes it out through kotlinx.serialization one element at a time. Every
 * property is nullable with a null default, so a payload that leaves out any key still decodes,
 * and on output a null property is skipped unless the encoder asks for defaults. writeSelf in the
 * companion walks the properties in declaration order. It gives each one a zero-based element
 * index and a serializer, and for the three list properties it takes that serializer from
 * childSerializers at the same index. The constructor order, those indices and the table slots
 * must stay in step, because no line here checks them against each other at run time.
 */
package org.koin.generated.DefaultKy

import serial.JsonFieldName
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Each SerialName repeats its own Kotlin property name, so the serialized key and the property
 * name match. Renaming a property without changing its SerialName keeps the old key. Because every
 * default is null, a decoder can build the object from any subset of keys; a payload holding only
 * title and width yields an object whose other 60 properties are null. As a data class, equals,
 * hashCode and copy cover all 62 constructor properties, so copy(title = x) keeps every other
 * value as it was.
 */
@Serializable
data class ELKDataResponse(
    @SerialName("title")
    @JsonFieldName("title") val title: String? = null,
    @SerialName("badge")
    @JsonFieldName("badge") val badge: String? = null,
    @SerialName("initials")
    @JsonFieldName("initials") val initials: String? = null,
    @SerialName("icon")
    @JsonFieldName("icon") val icon: String? = null,
    @SerialName("iconSize")
    @JsonFieldName("iconSize") val iconSize: Int? = null,
    @SerialName("valueClick")
    @JsonFieldName("valueClick") val valueClick: ClickData? = null,
    @SerialName("value")
    @JsonFieldName("value") val value: String? = null,
    @SerialName("description")
    @JsonFieldName("description") val description: String? = null,
    @SerialName("titleIcon")
    @JsonFieldName("titleIcon") val titleIcon: String? = null,
    @SerialName("picture")
    @JsonFieldName("picture") val picture: String? = null,
    @SerialName("click")
    @JsonFieldName("click") val click: ClickData? = null,
    @SerialName("valueCurrency")
    @JsonFieldName("valueCurrency") val valueCurrency: String? = null,
    @SerialName("currency")
    @JsonFieldName("currency") val currency: String? = null,
    @SerialName("logos")
    @JsonFieldName("logos") val logos: List<String>? = null,
    @SerialName("divider")
    @JsonFieldName("divider") val divider: String? = null,
    @SerialName("isPaint")
    @JsonFieldName("isPaint") val isPaint: Boolean? = null,
    @SerialName("space")
    @JsonFieldName("space") val space: Int? = null,
    @SerialName("elementName")
    @JsonFieldName("elementName") val elementName: String? = null,
    @SerialName("widgetName")
    @JsonFieldName("widgetName") val widgetName: String? = null,
    @SerialName("isShowClickable")
    @JsonFieldName("isShowClickable") val isShowClickable: Boolean? = null,
    @SerialName("isSingleLine")
    @JsonFieldName("isSingleLine") val isSingleLine: Boolean? = null,
    @SerialName("isIconTint")
    @JsonFieldName("isIconTint") val isIconTint: Boolean? = null,
    @SerialName("subtype")
    @JsonFieldName("subtype") val subtype: String? = null,
    @SerialName("height")
    @JsonFieldName("height") val height: Int? = null,
    @SerialName("width")
    @JsonFieldName("width") val width: Int? = null,
    @SerialName("isLiteELK")
    @JsonFieldName("isLiteELK") val isLiteELK: Boolean? = null,
    @SerialName("any1")
    @JsonFieldName("any1") val any1: String? = null,
    @SerialName("any2")
    @JsonFieldName("any2") val any2: String? = null,
    @SerialName("any3")
    @JsonFieldName("any3") val any3: String? = null,
    @SerialName("any4")
    @JsonFieldName("any4") val any4: String? = null,
    @SerialName("any5")
    @JsonFieldName("any5") val any5: String? = null,
    @SerialName("any6")
    @JsonFieldName("any6") val any6: String? = null,
    @SerialName("any7")
    @JsonFieldName("any7") val any7: String? = null,
    @SerialName("any8")
    @JsonFieldName("any8") val any8: String? = null,
    @SerialName("any9")
    @JsonFieldName("any9") val any9: String? = null,
    @SerialName("any10")
    @JsonFieldName("any10") val any10: String? = null,
    @SerialName("templateId")
    @JsonFieldName("templateId") val templateId: String? = null,
    @SerialName("adText")
    @JsonFieldName("adText") val adText: String? = null,
    @SerialName("backTitle")
    @JsonFieldName("backTitle") val backTitle: String? = null,
    @SerialName("backDescription")
    @JsonFieldName("backDescription") val backDescription: String? = null,
    @SerialName("adHideTitle")
    @JsonFieldName("adHideTitle") val adHideTitle: String? = null,
    @SerialName("adHideDescription")
    @JsonFieldName("adHideDescription") val adHideDescription: String? = null,
    @SerialName("adHideImageUrl")
    @JsonFieldName("adHideImageUrl") val adHideImageUrl: String? = null,
    @SerialName("weight")
    @JsonFieldName("weight") val weight: Float? = null,
    @SerialName("cardImageUrl")
    @JsonFieldName("cardImageUrl") val cardImageUrl: String? = null,
    @SerialName("titleColor")
    @JsonFieldName("titleColor") val titleColor: ElkColorResponse? = null,
    @SerialName("descriptionColor")
    @JsonFieldName("descriptionColor") val descriptionColor: ElkColorResponse? = null,
    @SerialName("backgroundColor")
    @JsonFieldName("backgroundColor") val backgroundColor: ElkColorResponse? = null,
    @SerialName("adTextColor")
    @JsonFieldName("adTextColor") val adTextColor: ElkColorResponse? = null,
    @SerialName("adBackgroundColor")
    @JsonFieldName("adBackgroundColor") val adBackgroundColor: ElkColorResponse? = null,
    @SerialName("imageBackgroundColor")
    @JsonFieldName("imageBackgroundColor") val imageBackgroundColor: ElkColorResponse? = null,
    @SerialName("backTitleColor")
    @JsonFieldName("backTitleColor") val backTitleColor: ElkColorResponse? = null,
    @SerialName("dotsColor")
    @JsonFieldName("dotsColor") val dotsColor: ElkColorResponse? = null,
    @SerialName("backDescriptionColor")
    @JsonFieldName("backDescriptionColor") val backDescriptionColor: ElkColorResponse? = null,
    @SerialName("buttons")
    @JsonFieldName("buttons") val buttons: List<Item>? = null,
    @SerialName("widgets")
    @JsonFieldName("widgets") val widgets: List<Item>? = null,
    @SerialName("avatarBackgroundColorLight")
    @JsonFieldName("avatarBackgroundColorLight") val avatarBackgroundColorLight: ElkColorResponse? = null,
    @SerialName("avatarBackgroundColorDark")
    @JsonFieldName("avatarBackgroundColorDark") val avatarBackgroundColorDark: ElkColorResponse? = null,
    @SerialName("avatarTextColorLight")
    @JsonFieldName("avatarTextColorLight") val avatarTextColorLight: ElkColorResponse? = null,
    @SerialName("avatarTextColorDark")
    @JsonFieldName("avatarTextColorDark") val avatarTextColorDark: ElkColorResponse? = null,
    @SerialName("phoneNumberColorLight")
    @JsonFieldName("phoneNumberColorLight") val phoneNumberColorLight: ElkColorResponse? = null,
    @SerialName("phoneNumberColorDark")
    @JsonFieldName("phoneNumberColorDark") val phoneNumberColorDark: ElkColorResponse? = null
) {
    // Keeps the serializer table and the element writer side by side. Both address elements by the
    // same zero-based index, which follows the order of the constructor parameters, so inserting a
    // parameter shifts every later index in both places. Only slots 13, 54 and 55 hold
    // serializers; every other slot is null because writeSelf names those serializers inline and
    // never reads them from the table.
    companion object {
        // Serializers of the list-typed elements, indexed by element position
        val childSerializers = arrayOf<KSerializer<*>?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(String.serializer()),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(
                Item.serializer()
            ),
            ListSerializer(
                Item.serializer()
            ),
            null,
            null,
            null,
            null,
            null,
            null
        )

        /**
         * Writes every element of self into output with one guarded call per property, in
         * ascending index order from 0 to 61. Each guard reads "the encoder wants the default for
         * this index, or the value is not null". Since every default is null, a non-null value is
         * always written and a null one only when shouldEncodeElementDefault returns true. For
         * example, with title = "A" and badge = null under a JSON encoder that skips defaults,
         * element 0 is written, element 1 is skipped and no badge key appears. Opening and ending
         * the structure are not done here and fall to whoever holds output.
         */
        @Suppress("UNCHECKED_CAST")
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun writeSelf(
            self: ELKDataResponse,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // Reads the table into a local once. Below, only slots 13, 54 and 55 are read, and
            // each read is cast to the list type of its own property.
            val serializers = childSerializers
            // The encoder is asked first, for every index, even when the value is set. Because ||
            // short-circuits, the null check runs only when the encoder declines to write the
            // default.
            if ((output.shouldEncodeElementDefault(serialDesc, 0)) || self.title !=
                null
            ) {
                // The nullable variant is needed because the guard lets a null title reach this
                // call when defaults are requested. In that case the encoder writes an explicit
                // null for index 0 instead of leaving the key out.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    self.title
                )
            }
            // The index passed to shouldEncodeElementDefault and the one passed to the encode call
            // must be the same number, here 1. Otherwise the element that is tested and the
            // element that is written would differ.
            if ((output.shouldEncodeElementDefault(serialDesc, 1)) || self.badge !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    1,
                    String.serializer(),
                    self.badge
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 2)) || self.initials !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    2,
                    String.serializer(),
                    self.initials
                )
            }
            // Indices 0 to 4 are written in strictly ascending order. An encoder that emits fields
            // in call order, as the JSON encoder does, therefore produces the keys in this same
            // order.
            if ((output.shouldEncodeElementDefault(serialDesc, 3)) || self.icon !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    3,
                    String.serializer(),
                    self.icon
                )
            }
            // iconSize goes through Int.serializer(). A stored 0 is not null, so it is written
            // even when defaults are skipped, because the value compared against is null and not
            // 0.
            if ((output.shouldEncodeElementDefault(serialDesc, 4)) || self.iconSize !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    4,
                    Int.serializer(),
                    self.iconSize
                )
            }
            // valueClick (element 5) and click (element 10) are written with Click.serializer().
            // Changing the type of either property means keeping this serializer's type in step.
            if ((output.shouldEncodeElementDefault(serialDesc, 5)) || self.valueClick !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    5,
                    Click.serializer(),
                    self.valueClick
                )
            }
            // value at 6, valueCurrency at 11 and currency at 12 are three separate elements, and
            // none is derived from another here. A caller that sets value alone gets no currency
            // key when defaults are skipped.
            if ((output.shouldEncodeElementDefault(serialDesc, 6)) || self.value !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    6,
                    String.serializer(),
                    self.value
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 7)) || self.description !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    7,
                    String.serializer(),
                    self.description
                )
            }
            // titleIcon at 8 is tested alone. A set titleIcon with a null title writes only index
            // 8.
            if ((output.shouldEncodeElementDefault(serialDesc, 8)) || self.titleIcon !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    8,
                    String.serializer(),
                    self.titleIcon
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 9)) || self.picture !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    9,
                    String.serializer(),
                    self.picture
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 10)) || self.click !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    10,
                    Click.serializer(),
                    self.click
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 11)) || self.valueCurrency !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    11,
                    String.serializer(),
                    self.valueCurrency
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 12)) || self.currency !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    12,
                    String.serializer(),
                    self.currency
                )
            }
            // Slot 13 holds ListSerializer(String.serializer()), which matches List<String>. The
            // generic cast is unchecked, so a slot of the wrong element type would fail only while
            // the list is being written and not at this cast. A null slot would make the cast
            // itself throw.
            if ((output.shouldEncodeElementDefault(serialDesc, 13)) || self.logos !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    13,
                    serializers[13] as KSerializer<List<String>>,
                    self.logos
                )
            }
            // divider at 14 is the first element after the list at 13. From here the inline
            // serializers resume, and the local table is not read again until index 54.
            if ((output.shouldEncodeElementDefault(serialDesc, 14)) || self.divider !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    14,
                    String.serializer(),
                    self.divider
                )
            }
            // Boolean? flags have three states here. true and false are both written, and only
            // null can be skipped, so false is not treated as the default.
            if ((output.shouldEncodeElementDefault(serialDesc, 15)) || self.isPaint !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    15,
                    Boolean.serializer(),
                    self.isPaint
                )
            }
            // space at 16 is an Int? like iconSize, and a value of 0 or a negative number is
            // written unchanged, because nothing but null is tested.
            if ((output.shouldEncodeElementDefault(serialDesc, 16)) || self.space !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    16,
                    Int.serializer(),
                    self.space
                )
            }
            // The encoder is asked per index, so it could write the default for 17 but not for 18.
            // The guard does not assume one answer for all elements.
            if ((output.shouldEncodeElementDefault(serialDesc, 17)) || self.elementName !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    17,
                    String.serializer(),
                    self.elementName
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 18)) || self.widgetName !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    18,
                    String.serializer(),
                    self.widgetName
                )
            }
            // Elements 19 to 21 are Boolean? values. With isShowClickable = false and defaults
            // skipped, that false is written because false != null, while a null isSingleLine at
            // 20 is left out.
            if ((output.shouldEncodeElementDefault(serialDesc, 19)) || self.isShowClickable !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    19,
                    Boolean.serializer(),
                    self.isShowClickable
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 20)) || self.isSingleLine !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    20,
                    Boolean.serializer(),
                    self.isSingleLine
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 21)) || self.isIconTint !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    21,
                    Boolean.serializer(),
                    self.isIconTint
                )
            }
            // subtype at 22 is a plain string element. Any value, whatever its content, is written
            // as long as it is not null.
            if ((output.shouldEncodeElementDefault(serialDesc, 22)) || self.subtype !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    22,
                    String.serializer(),
                    self.subtype
                )
            }
            // height at 23 and width at 24 are independent Int? elements. A record may set one and
            // not the other, and each is tested on its own.
            if ((output.shouldEncodeElementDefault(serialDesc, 23)) || self.height !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    23,
                    Int.serializer(),
                    self.height
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 24)) || self.width !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    24,
                    Int.serializer(),
                    self.width
                )
            }
            // isLiteELK at 25 is the last flag before the run of any elements. It follows the same
            // three-state rule as the other Boolean? values.
            if ((output.shouldEncodeElementDefault(serialDesc, 25)) || self.isLiteELK !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    25,
                    Boolean.serializer(),
                    self.isLiteELK
                )
            }
            // The ten elements any1 to any10 take consecutive indices 26 to 35, so anyN sits at
            // index 25 + N. For example, any4 is at 29 and any10 at 35.
            if ((output.shouldEncodeElementDefault(serialDesc, 26)) || self.any1 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    26,
                    String.serializer(),
                    self.any1
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 27)) || self.any2 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    27,
                    String.serializer(),
                    self.any2
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 28)) || self.any3 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    28,
                    String.serializer(),
                    self.any3
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 29)) || self.any4 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    29,
                    String.serializer(),
                    self.any4
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 30)) || self.any5 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    30,
                    String.serializer(),
                    self.any5
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 31)) || self.any6 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    31,
                    String.serializer(),
                    self.any6
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 32)) || self.any7 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    32,
                    String.serializer(),
                    self.any7
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 33)) || self.any8 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    33,
                    String.serializer(),
                    self.any8
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 34)) || self.any9 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    34,
                    String.serializer(),
                    self.any9
                )
            }
            // any10 closes the run at 35. Adding an eleventh would push templateId and every
            // element after it up by one index here and in childSerializers.
            if ((output.shouldEncodeElementDefault(serialDesc, 35)) || self.any10 !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    35,
                    String.serializer(),
                    self.any10
                )
            }
            // templateId at 36 directly follows any10. It is written under its own key whether or
            // not any of the any elements were written.
            if ((output.shouldEncodeElementDefault(serialDesc, 36)) || self.templateId !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    36,
                    String.serializer(),
                    self.templateId
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 37)) || self.adText !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    37,
                    String.serializer(),
                    self.adText
                )
            }
            // backTitle at 38 and backDescription at 39 are texts, while their colors,
            // backTitleColor at 51 and backDescriptionColor at 53, come much later. Output order
            // therefore does not keep each text next to its color.
            if ((output.shouldEncodeElementDefault(serialDesc, 38)) || self.backTitle !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    38,
                    String.serializer(),
                    self.backTitle
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 39)) || self.backDescription !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    39,
                    String.serializer(),
                    self.backDescription
                )
            }
            // adHideTitle, adHideDescription and adHideImageUrl use indices 40 to 42. Each is
            // guarded separately, so one can appear in the output without the others.
            if ((output.shouldEncodeElementDefault(serialDesc, 40)) || self.adHideTitle !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    40,
                    String.serializer(),
                    self.adHideTitle
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 41)) || self.adHideDescription !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    41,
                    String.serializer(),
                    self.adHideDescription
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 42)) || self.adHideImageUrl !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    42,
                    String.serializer(),
                    self.adHideImageUrl
                )
            }
            // weight at 43 is the only Float element and uses Float.serializer(). A value of 0.0f
            // counts as set, because only null is tested.
            if ((output.shouldEncodeElementDefault(serialDesc, 43)) || self.weight !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    43,
                    Float.serializer(),
                    self.weight
                )
            }
            // cardImageUrl at 44 is the last scalar element before the color run. Inserting a
            // property here would shift every color index and the two list slots.
            if ((output.shouldEncodeElementDefault(serialDesc, 44)) || self.cardImageUrl !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    44,
                    String.serializer(),
                    self.cardImageUrl
                )
            }
            // The color elements use ElkColorResponse.serializer() and fill indices 45 to 53 and 56 to 61.
            // The run is broken by the two lists at 54 and 55, so avatarBackgroundColorLight is at
            // 56 and not at 54.
            if ((output.shouldEncodeElementDefault(serialDesc, 45)) || self.titleColor !=
                null
            ) {
                // Each color element is written as one nested element at its index. The fields
                // inside it are handled by ElkColorResponse.serializer() and not by this method.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    45,
                    ElkColorResponse.serializer(),
                    self.titleColor
                )
            }
            // Each color index is tested on its own. Under default-skipping, a null
            // descriptionColor at 46 is left out even when titleColor at 45 was written.
            if ((output.shouldEncodeElementDefault(serialDesc, 46)) || self.descriptionColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    46,
                    ElkColorResponse.serializer(),
                    self.descriptionColor
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 47)) || self.backgroundColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    47,
                    ElkColorResponse.serializer(),
                    self.backgroundColor
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 48)) || self.adTextColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    48,
                    ElkColorResponse.serializer(),
                    self.adTextColor
                )
            }
            // adBackgroundColor at 49 and adTextColor at 48 are written in separate blocks. The
            // method never checks that both are set together.
            if ((output.shouldEncodeElementDefault(serialDesc, 49)) || self.adBackgroundColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    49,
                    ElkColorResponse.serializer(),
                    self.adBackgroundColor
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 50)) || self.imageBackgroundColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    50,
                    ElkColorResponse.serializer(),
                    self.imageBackgroundColor
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 51)) || self.backTitleColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    51,
                    ElkColorResponse.serializer(),
                    self.backTitleColor
                )
            }
            // dotsColor at 52 sits between backTitleColor at 51 and backDescriptionColor at 53.
            // The order here follows the constructor and not any grouping by name.
            if ((output.shouldEncodeElementDefault(serialDesc, 52)) || self.dotsColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    52,
                    ElkColorResponse.serializer(),
                    self.dotsColor
                )
            }
            // Index 53 ends the first color run. The next two blocks switch from
            // ElkColorResponse.serializer() to the serializer table.
            if ((output.shouldEncodeElementDefault(serialDesc, 53)) || self.backDescriptionColor !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    53,
                    ElkColorResponse.serializer(),
                    self.backDescriptionColor
                )
            }
            // buttons is element 54 and takes slot 54, which wraps Item.serializer() in
            // ListSerializer. A null list is omitted, while an empty list is written as an empty list.
            if ((output.shouldEncodeElementDefault(serialDesc, 54)) || self.buttons !=
                null
            ) {
                // The cast is unchecked, as for logos. Slot 54 must stay a list serializer for
                // Item.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    54,
                    serializers[54] as KSerializer<List<Item>>,
                    self.buttons
                )
            }
            // widgets mirrors buttons at index 55. Slots 54 and 55 hold two separate
            // ListSerializer instances of the same type, so each can be replaced without touching
            // the other.
            if ((output.shouldEncodeElementDefault(serialDesc, 55)) || self.widgets !=
                null
            ) {
                // Reads slot 55 and not 54. Both slots hold list serializers for Item, so a wrong
                // slot number here would still type-check and still write the list.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    55,
                    serializers[55] as KSerializer<List<Item>>,
                    self.widgets
                )
            }
            // The last six elements come in Light and Dark pairs at 56/57, 58/59 and 60/61. Each
            // half is tested alone, so a record can carry a light color with no dark one.
            if ((output.shouldEncodeElementDefault(serialDesc, 56)) || self.avatarBackgroundColorLight !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    56,
                    ElkColorResponse.serializer(),
                    self.avatarBackgroundColorLight
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 57)) || self.avatarBackgroundColorDark !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    57,
                    ElkColorResponse.serializer(),
                    self.avatarBackgroundColorDark
                )
            }
            // avatarTextColorLight at 58 uses the same serializer as every other color. Setting
            // only the dark variant at 59 writes only index 59.
            if ((output.shouldEncodeElementDefault(serialDesc, 58)) || self.avatarTextColorLight !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    58,
                    ElkColorResponse.serializer(),
                    self.avatarTextColorLight
                )
            }
            if ((output.shouldEncodeElementDefault(serialDesc, 59)) || self.avatarTextColorDark !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    59,
                    ElkColorResponse.serializer(),
                    self.avatarTextColorDark
                )
            }
            // phoneNumberColorLight at 60 is written before its dark counterpart at 61, as in
            // every pair here.
            if ((output.shouldEncodeElementDefault(serialDesc, 60)) || self.phoneNumberColorLight !=
                null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    60,
                    ElkColorResponse.serializer(),
                    self.phoneNumberColorLight
                )
            }
            // phoneNumberColorDark at 61 is the last element, one less than the 62 constructor
            // properties. A property appended after it would need index 62, a new guarded block
            // here and a new trailing slot in childSerializers.
            if ((output.shouldEncodeElementDefault(serialDesc, 61)) || self.phoneNumberColorDark !=
                null
            ) {
                // After this call writeSelf returns with no further step. Any call that ends the
                // structure belongs to the caller that passed in output.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    61,
                    ElkColorResponse.serializer(),
                    self.phoneNumberColorDark
                )
            }
        }
    }
}
