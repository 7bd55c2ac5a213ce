/*
 * Immutable pair of a FeedbackFormView and an ItemHolder.
 */
package feedback.ui;

public final class ScreenPair {

    public final FeedbackFormView first;
    public final ItemHolder second;

    public ScreenPair(FeedbackFormView first, ItemHolder second) {
        this.first = first;
        this.second = second;
    }

}
