/*
 * Holds Android styleable tables. Each int array lists the attribute resource ids that a custom
 * view reads, and each int named ViewName_attribute is that attribute's position within its array.
 * Code passes an array to obtainStyledAttributes and then reads values from the returned
 * TypedArray at these positions. A position means something only against its own array, so any
 * change to an array's contents or order must be matched by its index constants.
 */
package ru.zenvenix;

public final class R$styleable {
    /**
     * Eight ids, matched in array order by the eight index constants below, 0 through 7.
     */
    public static int[] AddressStoreView = {2130968620, 2130968640, 2130968641, 2130969312, 2130969318, 2130969688, 2130969689, 2130969690};
    public static int AddressStoreView_addressTextColor = 0;
    public static int AddressStoreView_arrowRightBackground = 1;
    public static int AddressStoreView_arrowRightTintColor = 2;
    public static int AddressStoreView_labelBackground = 3;
    public static int AddressStoreView_labelTextColor = 4;
    public static int AddressStoreView_selectArrowRightTintColor = 5;
    public static int AddressStoreView_selectBackground = 6;
    public static int AddressStoreView_selectTextColor = 7;

    public static int[] GalveTraCard = {2130969723, 2130969735};
    public static int GalveTraCard_showButton = 0;
    public static int GalveTraCard_showTitle = 1;

    /**
     * A single-entry array, so its only index constant is 0.
     */
    public static int[] BonusView = {2130968704};
    public static int BonusView_bonusType = 0;

    /**
     * leadIcon comes last at 4, after the four buttonView-prefixed attributes at 0 to 3.
     */
    public static int[] ButtonView = {2130968747, 2130968748, 2130968749, 2130968750, 2130969397};
    public static int ButtonView_buttonViewIcon = 0;
    public static int ButtonView_buttonViewIconTint = 1;
    public static int ButtonView_buttonViewText = 2;
    public static int ButtonView_buttonViewTextAppearance = 3;
    public static int ButtonView_leadIcon = 4;

    /**
     * title sits at 2 here, at 3 in InfoTextIconView and LargeRowSingleStyleView, and at 1 in
     * LargeRowChevronStyleView, so each must be read through its own constant.
     */
    public static int[] DirectToCatalogView = {2130969012, 2130969235, 2130969969};
    public static int DirectToCatalogView_description = 0;
    public static int DirectToCatalogView_icon = 1;
    public static int DirectToCatalogView_title = 2;

    public static int[] ErrorView = {2130969242};
    public static int ErrorView_iconTint = 0;

    public static int[] HeaderView = {2130968744, 2130969723, 2130969969};
    public static int HeaderView_buttonText = 0;
    /**
     * The same attribute name can sit at different positions in different views: showButton is 1
     * here but 0 in GalveTraCard, so index constants are not interchangeable between views.
     */
    public static int HeaderView_showButton = 1;
    public static int HeaderView_title = 2;

    public static int[] InfoTextIconView = {2130969012, 2130969235, 2130969307, 2130969969};
    public static int InfoTextIconView_description = 0;
    public static int InfoTextIconView_icon = 1;
    public static int InfoTextIconView_ivArrowRight = 2;
    public static int InfoTextIconView_title = 3;

    public static int[] LargeRowChevronStyleView = {2130969235, 2130969969};
    public static int LargeRowChevronStyleView_icon = 0;
    public static int LargeRowChevronStyleView_title = 1;

    public static int[] LargeRowSingleStyleView = {2130969012, 2130969235, 2130969272, 2130969969};
    public static int LargeRowSingleStyleView_description = 0;
    public static int LargeRowSingleStyleView_icon = 1;
    public static int LargeRowSingleStyleView_isNeedShowArrowRight = 2;
    public static int LargeRowSingleStyleView_title = 3;

    public static int[] PromoRowView = {2130969012, 2130969673, 2130969969};
    public static int PromoRowView_description = 0;
    public static int PromoRowView_rowStyle = 1;
    public static int PromoRowView_title = 2;

    /**
     * SearchToolbar and Toolbar both declare showBackIcon, at positions 2 and 18.
     */
    public static int[] SearchToolbar = {2130969221, 2130969273, 2130969722, 2130969724, 2130969728, 2130969732, 2130969736};
    public static int SearchToolbar_hint = 0;
    public static int SearchToolbar_isSearchFieldFocusable = 1;
    public static int SearchToolbar_showBackIcon = 2;
    public static int SearchToolbar_showCancelButton = 3;
    public static int SearchToolbar_showLeadingIcon = 4;
    public static int SearchToolbar_showScanButton = 5;
    public static int SearchToolbar_showTrailingIcon = 6;

    public static int[] SelectableButtonView = {2130968727, 2130968735, 2130969274};
    public static int SelectableButtonView_btnText = 0;
    public static int SelectableButtonView_buttonIcon = 1;
    public static int SelectableButtonView_isSelectedState = 2;

    /**
     * hint sits at 3 here but at 0 in SearchToolbar.
     */
    public static int[] TextFieldView = {2130969061, 2130969065, 2130969080, 2130969221, 2130970064};
    public static int TextFieldView_endIconDrawable = 0;
    public static int TextFieldView_endIconTint = 1;
    public static int TextFieldView_errorText = 2;
    public static int TextFieldView_hint = 3;
    public static int TextFieldView_value = 4;

    /**
     * The first two entries are platform attributes from android.R.attr and the other 33 are app
     * attributes, 35 in all. The platform ones get index constants prefixed android_, at 0 and 1.
     */
    public static int[] Toolbar = {android.R.attr.gravity, android.R.attr.minHeight, 2130968734, 2130968834, 2130968835, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969421, 2130969423, 2130969488, 2130969498, 2130969569, 2130969570, 2130969632, 2130969722, 2130969725, 2130969733, 2130969735, 2130969802, 2130969809, 2130969812, 2130969813, 2130969969, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969981, 2130969982};
    public static int Toolbar_android_gravity = 0;
    public static int Toolbar_android_minHeight = 1;
    public static int Toolbar_buttonGravity = 2;
    public static int Toolbar_collapseContentDescription = 3;
    public static int Toolbar_collapseIcon = 4;
    public static int Toolbar_contentInsetEnd = 5;
    public static int Toolbar_contentInsetEndWithActions = 6;
    public static int Toolbar_contentInsetLeft = 7;
    public static int Toolbar_contentInsetRight = 8;
    public static int Toolbar_contentInsetStart = 9;
    public static int Toolbar_contentInsetStartWithNavigation = 10;
    public static int Toolbar_logo = 11;
    public static int Toolbar_logoDescription = 12;
    public static int Toolbar_maxButtonHeight = 13;
    public static int Toolbar_menu = 14;
    public static int Toolbar_navigationContentDescription = 15;
    public static int Toolbar_navigationIcon = 16;
    public static int Toolbar_popupTheme = 17;
    public static int Toolbar_showBackIcon = 18;
    public static int Toolbar_showCloseIcon = 19;
    public static int Toolbar_showSubTitle = 20;
    public static int Toolbar_showTitle = 21;
    /**
     * subTitle and subtitle are separate attributes with their own positions, 22 and 23, so using
     * the wrong one reads a different value.
     */
    public static int Toolbar_subTitle = 22;
    public static int Toolbar_subtitle = 23;
    public static int Toolbar_subtitleTextAppearance = 24;
    public static int Toolbar_subtitleTextColor = 25;
    public static int Toolbar_title = 26;
    public static int Toolbar_titleMargin = 27;
    public static int Toolbar_titleMarginBottom = 28;
    public static int Toolbar_titleMarginEnd = 29;
    public static int Toolbar_titleMarginStart = 30;
    public static int Toolbar_titleMarginTop = 31;
    public static int Toolbar_titleMargins = 32;
    public static int Toolbar_titleTextAppearance = 33;
    public static int Toolbar_titleTextColor = 34;
}
