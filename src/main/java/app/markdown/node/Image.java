/*
 * Inline image node with a destination and a title, both fixed at construction and shown in
 * toStringAttributes.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class Image extends EventBatch {
    public final String destination;
    public final String title;

    public Image(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
