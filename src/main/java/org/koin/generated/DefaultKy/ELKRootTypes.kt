package org.koin.generated.DefaultKy

/** The kind of an ELK root screen ([ELKRoot.rootType]): the SDK's main ELK screen or a native one. */
enum class ELKRootTypes {
    MAIN_SCREEN,
    NATIVE,
}

/** The name the screen-loading code gives the root kind. */
typealias ScreenKind = ELKRootTypes

/** The name the view model gives the root kind. */
typealias ElkRootType = ELKRootTypes
