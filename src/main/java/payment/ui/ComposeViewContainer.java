package payment.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The payment status flag that the checkout and the payment page share (one Koin single): checkout sets it false
 * when the order it created needs payment, the payment page sets it true once the page reports the payment done,
 * and checkout's start reads it back (visibleFlow) to show the success list or the payment-failed header.
 * Its superclass was the shortened androidx.compose.ui.platform.c_2, which no file or served library holds; the
 * callers use only this flag (visibleFlow.value, value), so the class holds it itself.
 */
public final class ComposeViewContainer {

    public final MutableStateFlow<Boolean> visibleFlow;

    /**
     * The int was handed to c_2's constructor; it is the flag's first value here (0 = false, else true).
     */
    public ComposeViewContainer(int i) {
        this.visibleFlow = StateFlowKt.MutableStateFlow(i != 0);
    }

    public final boolean getValue() {
        return visibleFlow.getValue();
    }

    public final void setValue(boolean value) {
        visibleFlow.setValue(value);
    }

}
