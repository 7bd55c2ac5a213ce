/*
 * Maps two animation resource names to integer IDs for lookups.
 */
package ru.zenvenix;

public final class R$anim {

    /**
     * @anim/slide_down
     */
    public static int slide_down = 0x7f010031;

    /**
     * @anim/slide_up
     */
    public static int slide_up = 0x7f010032;
}
