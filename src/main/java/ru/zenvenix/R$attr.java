/*
 * Maps attribute resource names to integer IDs, one public static int per name. Each Javadoc tag
 * in the @attr/name form gives the resource reference a field stands for, and the field holds the
 * ID that stands in for that reference in code. No method reads or changes these fields here.
 * Other code only reads them as plain integers.
 */
package ru.zenvenix;

/**
 * Every value begins with 0x7f04, and values rise down the list without being contiguous. For
 * example, isNeedShowArrowRight, isSearchFieldFocusable and isSelectedState are 0x7f0402b8,
 * 0x7f0402b9 and 0x7f0402ba, while buttonViewTextAppearance at 0x7f0400ae is followed by
 * description at 0x7f0401b4. Two fields sharing one value would make two names resolve to the same
 * resource. The fields are static but not final, so they are not compile-time constants. Java does
 * not inline them into callers, they cannot be switch case labels or annotation values, and any
 * code can reassign them, so readers see the current value at run time.
 */
public final class R$attr {

    /**
     * @attr/addressTextColor
     */
    public static int addressTextColor = 0x7f04002c;

    /**
     * @attr/arrowRightBackground
     */
    public static int arrowRightBackground = 0x7f040040;

    /**
     * @attr/arrowRightTintColor
     */
    public static int arrowRightTintColor = 0x7f040041;

    /**
     * @attr/bonusType
     */
    public static int bonusType = 0x7f040080;

    /**
     * @attr/btnText
     */
    public static int btnText = 0x7f040097;

    /**
     * @attr/buttonIcon
     */
    public static int buttonIcon = 0x7f04009f;

    /**
     * @attr/buttonText
     */
    public static int buttonText = 0x7f0400a8;

    /**
     * @attr/buttonViewIcon
     */
    public static int buttonViewIcon = 0x7f0400ab;

    /**
     * @attr/buttonViewIconTint
     */
    public static int buttonViewIconTint = 0x7f0400ac;

    /**
     * @attr/buttonViewText
     */
    public static int buttonViewText = 0x7f0400ad;

    /**
     * @attr/buttonViewTextAppearance
     */
    public static int buttonViewTextAppearance = 0x7f0400ae;

    /**
     * @attr/description
     */
    public static int description = 0x7f0401b4;

    /**
     * @attr/endIconDrawable
     */
    public static int endIconDrawable = 0x7f0401e5;

    /**
     * @attr/endIconTint
     */
    public static int endIconTint = 0x7f0401e9;

    /**
     * @attr/errorText
     */
    public static int errorText = 0x7f0401f8;

    /**
     * @attr/hint
     */
    public static int hint = 0x7f040285;

    /**
     * @attr/icon
     */
    public static int icon = 0x7f040293;

    /**
     * @attr/iconTint
     */
    public static int iconTint = 0x7f04029a;

    /**
     * @attr/isNeedShowArrowRight
     */
    public static int isNeedShowArrowRight = 0x7f0402b8;

    /**
     * @attr/isSearchFieldFocusable
     */
    public static int isSearchFieldFocusable = 0x7f0402b9;

    /**
     * @attr/isSelectedState
     */
    public static int isSelectedState = 0x7f0402ba;

    /**
     * @attr/ivArrowRight
     */
    public static int ivArrowRight = 0x7f0402db;

    /**
     * @attr/labelBackground
     */
    public static int labelBackground = 0x7f0402e0;

    /**
     * @attr/labelTextColor
     */
    public static int labelTextColor = 0x7f0402e6;

    /**
     * @attr/leadIcon
     */
    public static int leadIcon = 0x7f040335;

    /**
     * @attr/rowStyle
     */
    public static int rowStyle = 0x7f040449;

    /**
     * @attr/selectArrowRightTintColor
     */
    public static int selectArrowRightTintColor = 0x7f040458;

    /**
     * @attr/selectBackground
     */
    public static int selectBackground = 0x7f040459;

    /**
     * @attr/selectTextColor
     */
    public static int selectTextColor = 0x7f04045a;

    /**
     * @attr/showBackIcon
     */
    public static int showBackIcon = 0x7f04047a;

    /**
     * @attr/showButton
     */
    public static int showButton = 0x7f04047b;

    /**
     * @attr/showCancelButton
     */
    public static int showCancelButton = 0x7f04047c;

    /**
     * @attr/showCloseIcon
     */
    public static int showCloseIcon = 0x7f04047d;

    /**
     * @attr/showLeadingIcon
     */
    public static int showLeadingIcon = 0x7f040480;

    /**
     * @attr/showScanButton
     */
    public static int showScanButton = 0x7f040484;

    /**
     * @attr/showSubTitle
     */
    public static int showSubTitle = 0x7f040485;

    /**
     * @attr/showTitle
     */
    public static int showTitle = 0x7f040487;

    /**
     * @attr/showTrailingIcon
     */
    public static int showTrailingIcon = 0x7f040488;

    /**
     * @attr/subTitle
     */
    public static int subTitle = 0x7f0404ca;

    /**
     * @attr/title
     */
    public static int title = 0x7f040571;

    /**
     * @attr/value
     */
    public static int value = 0x7f0405d0;
}
