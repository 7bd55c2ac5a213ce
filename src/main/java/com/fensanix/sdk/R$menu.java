/*
 * Holds IDs of two menu resources, passed to MenuInflater.inflate to build their items.
 */
package com.fensanix.sdk;

public final class R$menu {
    public static int image_viewer_menu = 2131755010;
    public static int menu_chat_input_actions = 2131755011;
}
