package feedback.ui;

/** The feedback SDK's form config that ConfigHolder holds; no file reads a member of it. */
public final class FeedbackConfig2 {
}
