package callbacks;

/** A callback of the form host's decor view that ActivityDecorObserver holds; no file calls a member of it. */
public interface DecorCallback {
}
