/*
 * Inline node for a code span, passed to its visitor.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class CodeSpan extends EventBatch {
    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
