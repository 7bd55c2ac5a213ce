/*
 * Checked exception carrying an integer error code and a details string. The message is looked up
 * from LogMessages by that code, and requireCode rejects code 0 with NullPointerException before
 * the superclass constructor runs.
 */
package feedback.ui;

import app.navigation3.LogMessages;

public final class FeedbackException extends Exception {

    public final int errorCode;

    public final String details;

    public FeedbackException(int errorCode, String details) {
        super(LogMessages.getLogMessage(requireCode(errorCode)));
        this.errorCode = errorCode;
        this.details = details;
    }

    // A code of 0 stands for a missing value
    private static int requireCode(int errorCode) {
        if (errorCode == 0) {
            throw new NullPointerException();
        }
        return errorCode;
    }
}
