/*
 * Visitor-pattern event that hands itself to the BarcodeScannerState visitor's visit method.
 */
package events.visitor;

import events.EventBatch;

import scanner.BarcodeScannerState;

public final class ScreenEvent extends EventBatch {

    @Override
    public final void accept(BarcodeScannerState visitor) {
        visitor.visit(this);
    }
}
