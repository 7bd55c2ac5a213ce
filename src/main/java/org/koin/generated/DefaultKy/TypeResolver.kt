/*
 * Maps a response's subtype string to element and style singletons. If the response or subtype is
 * null or unmatched, it falls back to the caller's value and then to a default. isCustomType tells
 * the built-in element kinds apart from all others.
 */
package org.koin.generated.DefaultKy

object TypeResolver {
    @JvmStatic
    public final fun resolveType(flags: ELKDataResponse?, c: NestedElement?): NestedElement =
        when (flags?.subtype) {
            "type_1" -> Type1Element

            "type_2" -> Type2Element

            "type_3" -> Type3Element

            "type_4" -> Type4Element

            else ->
                when {
                    // For example, subtype "other" with c set to null gives DefaultElement, and
                    // with c given it returns c.
                    c != null -> c
                    else -> DefaultElement
                }
        }

    /**
     * Type3Element, Type4Element and any other NestedElement count as custom.
     */
    @JvmStatic
    public final fun isCustomType(flags: NestedElement): Boolean =
        when (flags) {
            is DefaultElement -> false

            is Type1Element -> false

            is Type2Element -> false

            else -> true
        }

    /**
     * Only type_1 and type_2 are matched here, so type_3 and type_4 fall through to c or
     * HomeViewModel.
     */
    @JvmStatic
    public final fun resolveTypeOrDefault(element: ELKDataResponse?, c: ElementStyle?): ElementStyle
            =
        when (element?.subtype) {
            "type_1" -> ComputeScheduleContinuation

            "type_2" -> SettingsHolder

            else ->
                when {
                    c != null -> c
                    else -> HomeViewModel
                }
        }
}
