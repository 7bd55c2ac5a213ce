package org.koin.generated.DefaultKy;

import functions.Function2;
import app.callbacks2.Composer;
import app.callbacks2.ComposerImpl;

public abstract class ComposeEffectHelper {
    /**
     * Stores the key as the remembered value before composing the content under composeKey.
     */
    public static void applyEffect(int key, Composer composer, int composeKey, Function2 content) {
        ComposerImpl composer_impl = (ComposerImpl) composer;
        composer_impl.updateRememberedValue(Integer.valueOf(key));
        composer_impl.composeContent(composeKey, content);
    }
}
