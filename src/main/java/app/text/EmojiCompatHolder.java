/*
 * Creates one shared TaggedHolder at class load, storing initEmojiCompat()'s result only when
 * androidx.emoji2.text.j.c() returns true, and null otherwise.
 */
package app.text;

import app.media3.TaggedHolder;

public final class EmojiCompatHolder {

    public static final TaggedHolder EmojiCompatHolder2;

    static {
        TaggedHolder taggedHolder = new TaggedHolder(7, false);
        taggedHolder.state = androidx.emoji2.text.j.c() ? taggedHolder.initEmojiCompat() : null;
        EmojiCompatHolder2 = taggedHolder;
    }
}
