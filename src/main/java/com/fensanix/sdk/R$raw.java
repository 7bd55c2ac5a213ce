/*
 * Holds the ID of one raw resource, opened through Resources.openRawResource.
 */
package com.fensanix.sdk;

public final class R$raw {
    public static int jivo_magic = 2132017162;
}
