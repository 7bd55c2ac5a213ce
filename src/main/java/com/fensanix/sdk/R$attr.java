/*
 * Holds the IDs of ten custom view attributes; each ID also appears in exactly one R$styleable
 * array, so changing a value here without changing it there breaks TypedArray lookups.
 */
package com.fensanix.sdk;

public final class R$attr {
    public static int backgroundTintList = 2130968665;
    public static int badgeColor = 2130968667;
    public static int clipToPadding = 2130968821;
    public static int collapsedMaxLines = 2130968837;
    public static int hideLogo = 2130969216;
    public static int logo = 2130969421;
    public static int padding = 2130969593;
    public static int postfix = 2130969635;
    public static int subtitle = 2130969809;
    public static int title = 2130969969;
}
