package chat;

/**
 * The look of a chat row's bubble; PlainDecoration and SecondaryDecoration are its two shared
 * kinds.
 */
public abstract class BaseDecoration {
}
