package payment.ui;

import androidx.compose.ui.platform.c_2;

public final class ComposeViewContainer extends c_2 {

    /**
     * Passes the int straight to the c_2 constructor and adds no behaviour of its own.
     */
    public ComposeViewContainer(int i) {
        super(i);
    }

}
