package org.koin.generated.DefaultKy;

public abstract class StateFlipper {
    /**
     * Ends the replace group and then the node on the composer; the result is always false.
     */
    public static boolean flip(androidx.compose.runtime.Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return false;
    }
}
