/*
 * Lists three states of an action: not started, in action, finished.
 */
package app.action;

public enum ActionState {
    NOT_STARTED,
    IN_ACTION,
    FINISHED
}
