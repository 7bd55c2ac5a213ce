/*
 * A no-argument callback that sends one fixed bonus event to the given handler, the event chosen
 * by kind when invoked; several instances with different kinds can share one handler.
 */
package app.bonus2;

import app.main.MainFunctionReference;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    // Selects which event this action sends
    public final int kind;
    public final MainFunctionReference handler;

    public NavigationAction(MainFunctionReference mainFunctionReference, int i) {
        this.kind = i;
        this.handler = mainFunctionReference;
    }

    @Override
    public final Object invoke() {
        BonusEvent bonusEvent;
        int i = this.kind;
        MainFunctionReference mainFunctionReference = this.handler;
        // Kinds 0 to 4 map to the named events; any other value, for example 5 or -1, sends
        // Dismiss.
        switch (i) {
            case 0:
                bonusEvent = ScreenOpened.INSTANCE;
                break;
            case 1:
                bonusEvent = BackPressed.INSTANCE;
                break;
            case 2:
                bonusEvent = Refresh.INSTANCE;
                break;
            case 3:
                bonusEvent = ShowFilters.INSTANCE;
                break;
            case 4:
                bonusEvent = OpenPromoList.INSTANCE;
                break;
            default:
                bonusEvent = Dismiss.INSTANCE;
                break;
        }
        // The handler is called once per invoke, then Unit is returned.
        mainFunctionReference.invoke(bonusEvent);
        return kotlin.Unit.INSTANCE;
    }
}
