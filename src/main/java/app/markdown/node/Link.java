/*
 * Inline link node with mutable destination and title, both shown in toStringAttributes.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class Link extends EventBatch {
    public String destination;
    public String title;

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
