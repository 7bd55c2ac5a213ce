/*
 * Inline text node holding its content string for the visitor.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class Text extends EventBatch {
    public String content;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
