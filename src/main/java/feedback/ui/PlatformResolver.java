/*
 * Maps the configured target platform to a numeric id: NATIVE 1, RN 2, FLUTTER 3.
 */
package feedback.ui;

import logging.Logger;
import ru.ixrenia.pub.sdk.UxFbSettings;
import ru.ixrenia.pub.sdk.UxFbTargetPlatform;

public final class PlatformResolver {
    public final UxFbSettings settings;

    public PlatformResolver(UxFbSettings settings) {
        this.settings = settings;
    }

    public final int resolvePlatformId() {
        switch (settings.getTargetPlatform()) {
            case NATIVE:
                return 1;
            case RN:
                return 2;
            case FLUTTER:
                return 3;
            default:
                // Any other platform is reported and mapped to 0; a null one throws
                // NullPointerException at the switch.
                Logger.reportUnexpected();
                return 0;
        }
    }
}
