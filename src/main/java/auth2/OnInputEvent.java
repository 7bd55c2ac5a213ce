/*
 * View action that carries the current input text and compares, hashes and prints by that text
 * alone.
 */
package auth2;

public final class OnInputEvent extends AuthEvent {
    public final String input;

    public OnInputEvent(String input) {
        this.input = input;
    }

    /**
     * Identity short-circuits to true; otherwise only another OnInputEvent with an equal, non-null
     * input string matches.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnInputEvent) {
                OnInputEvent that = (OnInputEvent) other;
                if (this.input.equals(that.input)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.input.hashCode();
    }

    @Override
    public String toString() {
        return "OnInput(input=" + this.input + ")";
    }
}
