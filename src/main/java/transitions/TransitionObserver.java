package transitions;

/** Listens to a transition's start, end, cancel, pause and resume. */
public interface TransitionObserver {
    void onTransitionStarted(TransitionNode node);

    void onTransitionEnded(TransitionNode node);

    void onTransitionCancelled(TransitionNode node);

    void onTransitionPaused();

    void onTransitionResumed();
}
