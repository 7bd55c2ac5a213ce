package transitions;

/** A transition whose listeners are told of its changes. */
public interface TransitionNode {
}
