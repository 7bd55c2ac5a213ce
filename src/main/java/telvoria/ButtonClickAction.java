/*
 * Runs the click handler of one side of a TelvoriaControlModel, chosen by index, and returns Unit.
 */
package telvoria;

import runtime.Unit;

import callback.Callback;

import ru.zenvenix.ui.utils.design_components.telvoria_control.TelvoriaControlView;

public final class ButtonClickAction implements Callback {

    public final int index;
    public final TelvoriaControlModel model;

    /**
     * The index is fixed here, so each side needs its own action instance.
     */
    public ButtonClickAction(TelvoriaControlModel model, int index) {
        this.index = index;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        TelvoriaControlModel model = this.model;
        // Index 0 invokes the left button's onClick; every other index, including negative ones,
        // invokes the right button's.
        switch (i) {
            case 0:
                int unused = TelvoriaControlView.DEFAULT_VALUE;
                model.leftButtonModel.onClick.invoke();
                return unit;

            default:
                int value = TelvoriaControlView.DEFAULT_VALUE;
                model.rightButtonModel.onClick.invoke();
                return unit;
        }
    }
}
