/*
 * Enumerates three screen kinds: the main screen, a native screen and another container.
 */
package org.koin.generated.DefaultKy;

public enum ScreenKind {
    MAIN_SCREEN,
    NATIVE,
    OTHER_CONTAINER;
}
