/*
 * Base for block-level markdown nodes, requiring every parent to be a block as well.
 */
package app.markdown.node;

import j6.EventBatch;

public abstract class Block extends EventBatch {
    @Override
    public final EventBatch getParent() {
        return (Block) this.parent;
    }

    @Override
    public final void setParent(EventBatch parent) {
        // Non-block parents throw IllegalArgumentException, which keeps the cast in getParent
        // valid.
        if (parent instanceof Block) {
            this.parent = parent;
        } else {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
    }
}
