package app.di5;

/** The event type that animation.TaggedValue pairs with its value. */
public interface ErrorEvent {
}
