/*
 * Inline node for a link by reference, storing destination, label and title.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class ReferenceLink extends EventBatch {
    public String destination;
    public String label;
    public String title;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
