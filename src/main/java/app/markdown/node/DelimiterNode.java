package app.markdown.node;

/**
 * Shared base for both emphasis nodes; active is false until set.
 */
public abstract class DelimiterNode extends Block {
    public boolean active;
}
