/*
 * Two-valued mode separating CREATE from EDIT.
 */
package model.mode;

public enum EditMode {

    CREATE,
    EDIT
}
