package events;

/** Marks the views.ViewFinder subclasses of base.AbstractBooleanBase. */
public interface ErrorEvent {
}
