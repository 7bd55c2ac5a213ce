package org.koin.generated.DefaultKy

// The subtypes that TypeResolver maps an ELK response's subtype ("type_1" … "type_4") to; its
// callers only tell them apart.

/**
 * The style subtype of an ELK user-info element (UserInfoMiniModel.subtype).
 */
interface ElementStyle

/** The default style subtype: a response without a known subtype gets it. */
object HomeViewModel : ElementStyle

/** The style subtype of "type_1". */
object ComputeScheduleContinuation : ElementStyle

/** The style subtype of "type_2". */
object SettingsHolder : ElementStyle

/** The nested-element kinds (InfoCardLong.subtype) of "type_1" to "type_4", and the default. */
object Type1Element : NestedElement

object Type2Element : NestedElement

object Type3Element : NestedElement

object Type4Element : NestedElement

object DefaultElement : NestedElement
