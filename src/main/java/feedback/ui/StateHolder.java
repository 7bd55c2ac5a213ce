/*
 * Holds one ScreenController, fixed at construction, for later reading.
 */
package feedback.ui;

public final class StateHolder {
    public final ScreenController state;

    public StateHolder(ScreenController screenController) {
        this.state = screenController;
    }
}
