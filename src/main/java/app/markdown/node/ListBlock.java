/*
 * Block node for a list whose type is fixed at construction; accept makes the same visit call for
 * every type.
 */
package app.markdown.node;

import nc.BarcodeScannerState;

public final class ListBlock extends Block {
    public final int type;

    public ListBlock(int type) {
        this.type = type;
    }

    @Override
    public final void accept(BarcodeScannerState visitor) {
        switch (this.type) {
            case 0:
                visitor.visit(this);
                return;
            default:
                visitor.visit(this);
                return;
        }
    }
}
