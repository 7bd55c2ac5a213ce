package feedback.ui;

/** A layout listener of the form host's decor view that ActivityDecorObserver holds; no file calls a member of it. */
public interface DecorLayoutListener {
}
