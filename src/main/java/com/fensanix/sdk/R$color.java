/*
 * Maps color resource names to the integer IDs that lookups such as ContextCompat.getColor accept.
 * The fields are static but not final, so Java does not fold them into callers as constants; each
 * read fetches the current value at run time, and the fields cannot serve as case labels in a
 * switch.
 */
package com.fensanix.sdk;

public final class R$color {
    public static int apple = 2131099680;
    public static int black = 2131099694;
    public static int conifer = 2131099787;
    public static int darkPastelGreen = 2131099789;
    /**
     * error (2131099857) and jivo_sdk_error (2131099989) are separate IDs, so code or layouts
     * using one never see changes made to the other.
     */
    public static int error = 2131099857;
    public static int grey = 2131099885;
    /**
     * The 38 jivo_sdk_ fields from here on occupy the unbroken run 2131099970 to 2131100007; every
     * other name in this class falls outside that run.
     */
    public static int jivo_sdk_box_stroke_color_selector = 2131099970;
    public static int jivo_sdk_btn_contained_bg_color_selector = 2131099971;
    public static int jivo_sdk_btn_contained_txt_color_selector = 2131099972;
    public static int jivo_sdk_chat_background = 2131099973;
    public static int jivo_sdk_chat_button_background_color = 2131099974;
    public static int jivo_sdk_choice_chip_background_color = 2131099975;
    public static int jivo_sdk_choice_chip_text_color = 2131099976;
    public static int jivo_sdk_color_black_35 = 2131099977;
    public static int jivo_sdk_color_on_primary_20 = 2131099978;
    public static int jivo_sdk_color_on_primary_74 = 2131099979;
    public static int jivo_sdk_color_on_primary_84 = 2131099980;
    public static int jivo_sdk_color_on_surface_35 = 2131099981;
    public static int jivo_sdk_color_on_surface_38 = 2131099982;
    public static int jivo_sdk_color_on_surface_60 = 2131099983;
    public static int jivo_sdk_color_on_surface_74 = 2131099984;
    public static int jivo_sdk_color_on_surface_84 = 2131099985;
    public static int jivo_sdk_color_on_surface_87 = 2131099986;
    public static int jivo_sdk_color_primary_20 = 2131099987;
    public static int jivo_sdk_color_surface_12 = 2131099988;
    public static int jivo_sdk_error = 2131099989;
    public static int jivo_sdk_on_primary = 2131099990;
    public static int jivo_sdk_on_surface = 2131099991;
    public static int jivo_sdk_on_surface_variant = 2131099992;
    public static int jivo_sdk_primary_blue_500 = 2131099993;
    public static int jivo_sdk_primary_blue_700 = 2131099994;
    public static int jivo_sdk_primary_graphite_500 = 2131099995;
    public static int jivo_sdk_primary_graphite_700 = 2131099996;
    public static int jivo_sdk_primary_green_500 = 2131099997;
    public static int jivo_sdk_primary_green_700 = 2131099998;
    public static int jivo_sdk_primary_green_disabled = 2131099999;
    public static int jivo_sdk_secondary = 2131100000;
    public static int jivo_sdk_surface = 2131100001;
    public static int jivo_sdk_surface_comment = 2131100002;
    public static int jivo_sdk_surface_gray = 2131100003;
    public static int jivo_sdk_surface_outline = 2131100004;
    public static int jivo_sdk_surface_overlay = 2131100005;
    public static int jivo_sdk_surface_variant = 2131100006;
    public static int jivo_sdk_system_red = 2131100007;
    public static int lawnGreen = 2131100012;
    /**
     * silver sits at 2131100933, far from violetRed at 2131100987 and lawnGreen at 2131100012, so
     * IDs here have no fixed spacing and must be reached by field, not by arithmetic.
     */
    public static int silver = 2131100933;
    public static int violetRed = 2131100987;
    public static int wellRead = 2131100999;
    public static int white = 2131101000;
}
