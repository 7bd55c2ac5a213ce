/*
 * Single-method callback that receives the render state and an EventBatch; implementations supply
 * the visit logic.
 */
package app.markup;

import events.EventBatch;

import render.BarcodeScannerState;

public interface NodeVisitor {
    void visit(BarcodeScannerState barcodeScannerState, EventBatch eventBatch);
}
