package callbacks;

/** The event an app.callbacks3.Callback of a component receives. */
public interface CallbackEvent {
}
