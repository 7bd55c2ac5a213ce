/*
 * Holds the generated integer resource id for the XML resource file_paths.
 */
package ru.zenvenix;

public final class R$xml {
    public static int file_paths = 2132279297;
}
