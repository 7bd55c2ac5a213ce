/*
 * A one-argument callback that turns a UI value into a bonus event and passes it to the handler;
 * kind decides both the event type and how the argument is cast.
 */
package app.bonus2;

import app.main.MainFunctionReference;

public final class SelectionHandler implements kotlin.jvm.functions.Function1 {
    // Selects which event this handler sends
    public final int kind;
    public final MainFunctionReference handler;

    public SelectionHandler(MainFunctionReference mainFunctionReference, int i) {
        this.kind = i;
        this.handler = mainFunctionReference;
    }

    @Override
    public final Object invoke(Object obj) {
        BonusEvent querySubmitted;
        BonusEvent selectedCardChanged;
        // Kinds 0, 1 and the default expect a String and throw ClassCastException otherwise; kind
        // 2 expects an Integer.
        switch (this.kind) {
            case 0:
                String query = (String) obj;
                // Kind 0 wraps the text in QueryChanged; kind 1 and any unknown kind wrap it in
                // QuerySubmitted instead.
                querySubmitted = new QueryChanged(query);
                this.handler.invoke(querySubmitted);
                return kotlin.Unit.INSTANCE;
            case 1:
                String query2 = (String) obj;
                querySubmitted = new QuerySubmitted(query2);
                this.handler.invoke(querySubmitted);
                return kotlin.Unit.INSTANCE;
            case 2:
                int intValue = (Integer) obj;
                // -1 means no card is selected
                if (intValue != -1) {
                    // For input 3 the handler gets SelectedCardChanged(3); input -1 returns Unit
                    // without calling the handler.
                    selectedCardChanged = new SelectedCardChanged(intValue);
                    this.handler.invoke(selectedCardChanged);
                }
                return kotlin.Unit.INSTANCE;
            default:
                String query3 = (String) obj;
                querySubmitted = new QuerySubmitted(query3);
                this.handler.invoke(querySubmitted);
                return kotlin.Unit.INSTANCE;
        }
    }
}
