/*
 * Pairs each custom view's attribute ID array with index constants for reading a TypedArray:
 * obtainStyledAttributes(set, JivoChatButton) returns values in array order, and
 * getColor(JivoChatButton_badgeColor, fallback) reads index 1, the slot holding
 * R$attr.badgeColor's ID 2130968667. Each index must match its ID's position in the array.
 */
package com.fensanix.sdk;

public final class R$styleable {
    public static int[] ExpandableTextView = {2130968837, 2130969635};
    public static int ExpandableTextView_collapsedMaxLines = 0;
    public static int ExpandableTextView_postfix = 1;
    public static int[] JivoChatButton = {2130968665, 2130968667, 2130968821, 2130969593};
    public static int JivoChatButton_backgroundTintList = 0;
    public static int JivoChatButton_badgeColor = 1;
    public static int JivoChatButton_clipToPadding = 2;
    public static int JivoChatButton_padding = 3;
    public static int[] JivoSDKToolbar = {2130969216, 2130969421, 2130969809, 2130969969};
    public static int JivoSDKToolbar_hideLogo = 0;
    public static int JivoSDKToolbar_logo = 1;
    public static int JivoSDKToolbar_subtitle = 2;
    public static int JivoSDKToolbar_title = 3;
}
