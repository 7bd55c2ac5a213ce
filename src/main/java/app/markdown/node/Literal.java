/*
 * Inline node carrying literal text, which it shows in toStringAttributes and passes to its
 * visitor.
 */
package app.markdown.node;

import j6.EventBatch;

import nc.BarcodeScannerState;

public final class Literal extends EventBatch {
    public String literal;

    public Literal(String literal2) {
        this.literal = literal2;
    }

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }

    @Override
    public final String toStringAttributes() {
        return "literal=" + this.literal;
    }
}
