package transitions;

/** Tells one listener of one change of a transition. */
public interface TransitionNotifier {
    void dispatch(TransitionObserver listener, TransitionNode node, boolean isReverse);
}
