/*
 * Three sheet states, declared as EXPANDED, COLLAPSED and IDLE with ordinals 0 to 2.
 */
package ui.state;

public enum SheetState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
