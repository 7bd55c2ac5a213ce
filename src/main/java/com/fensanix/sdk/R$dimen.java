/*
 * Holds one dimension resource ID, read with Resources.getDimension or getDimensionPixelSize.
 */
package com.fensanix.sdk;

public final class R$dimen {
    public static int message_bubble_corner = 2131166056;
}
