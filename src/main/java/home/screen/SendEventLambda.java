/*
 * Callback that, on each invoke, passes one fixed event singleton to the stored
 * MainFunctionReference, chosen by the int id set at construction. Ids 0 and 1 both send
 * ActionCallback, 2 sends ActionSelected, and 3 or any other value sends CatalogAdsEvent.
 */
package home.screen;

import functions.Callback;

import app.main.MainFunctionReference;

public final /* synthetic */ class SendEventLambda implements Callback {

    public final /* synthetic */ int $r8$classId;
    
    public final /* synthetic */ MainFunctionReference f$0;

    public /* synthetic */ SendEventLambda(
            MainFunctionReference mainFunctionReference,
  int i
) {
        this.$r8$classId = i;
        this.f$0 = mainFunctionReference;
    }

    public final Object invoke() {
        int i = this.$r8$classId;
        MainFunctionReference mainFunctionReference = this.f$0;
        switch (i) {
            case 0:
                mainFunctionReference.invoke(ActionCallback.INSTANCE);
                break;
            case 1:
                mainFunctionReference.invoke(ActionCallback.INSTANCE);
                break;
            case 2:
                mainFunctionReference.invoke(ActionSelected.INSTANCE);
                break;
            case 3:
                mainFunctionReference.invoke(CatalogAdsEvent.INSTANCE);
                break;
            default:
                mainFunctionReference.invoke(CatalogAdsEvent.INSTANCE);
                break;
        }
        // Whatever the id, invoke returns the same object once the event has been passed on.
        return qj.b0_2.a;
    }
}
