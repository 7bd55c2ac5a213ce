package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class ComposeEffectHelper {
    /**
     * Stores the key as the remembered value, then applies content to the current node with
     * composeKey (Composer.apply; the lowered node-emitting code names this updateCompositeKeyHash).
     */
    public static void applyEffect(int key, Composer composer, int composeKey, Function2 content) {
        composer.updateRememberedValue(Integer.valueOf(key));
        composer.apply(Integer.valueOf(composeKey), content);
    }
}
