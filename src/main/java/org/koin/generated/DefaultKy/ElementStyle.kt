package org.koin.generated.DefaultKy

/**
 * The style subtype of an ELK user-info element (UserInfoMiniModel.subtype; TypeResolver maps a
 * response's subtype to one).
 */
interface ElementStyle

/** The default subtype: a response without a known subtype gets it. */
object HomeViewModel : ElementStyle
