/*
 * Base for inline nodes built from delimiters, with an active flag.
 */
package app.markdown.node;

import j6.EventBatch;

public abstract class DelimiterNode extends EventBatch {
    public boolean active;
}
