/*
 * Holds two animator resource IDs, loaded through Android's AnimatorInflater.
 */
package com.fensanix.sdk;

public final class R$animator {
    public static int jivo_sdk_btn_state_list_animator = 2130837515;
    public static int jivo_sdk_chip_state_list_anim = 2130837516;
}
