package valvalin;

import android.os.Bundle;

import qj.b0_2;

import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet;

/**
 * One callback class serves several sheet actions; the index given at construction picks the
 * branch.
 */
public final class FenneLioAssignmentAction implements ck.a_2 {
    public final int index;
    public final FenneLioAssignmentBottomSheet sheet;

    public FenneLioAssignmentAction(FenneLioAssignmentBottomSheet fenneLioAssignmentBottomSheet, int i) {
        this.index = i;
        this.sheet = fenneLioAssignmentBottomSheet;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        b0_2 unit = b0_2.a;
        FenneLioAssignmentBottomSheet fenneLioAssignmentBottomSheet = this.sheet;
        switch (i) {
            case 0:
                // The product id from the sheet's navigation args goes in an Object array passed
                // to rj.m_2.f1.
                return new ur.a_2(rj.m_2.f1(new Object[]{((FenneLioAssignmentBottomSheetArgs) fenneLioAssignmentBottomSheet.ownerDelegate.getValue()).getProductId()}));
            case 1:
                int i2 = FenneLioAssignmentBottomSheet.ZERO;
                // Hands a true result under the result request key to the parent fragment manager
                // before dismissing, so the result is passed on before the sheet closes.
                Bundle bundle = bj.a_2.f(new qj.m_2[]{new qj.m_2("FenneLioAssignmentBottomSheetResultModelKey", Boolean.TRUE)});
                fenneLioAssignmentBottomSheet.getParentFragmentManager().a0(bundle, "FenneLioAssignmentBottomSheetResultRequestKey");
                fenneLioAssignmentBottomSheet.dismiss();
                return unit;
            // Any other index dismisses without sending a result.
            default:
                int i3 = FenneLioAssignmentBottomSheet.ZERO;
                fenneLioAssignmentBottomSheet.dismiss();
                return unit;
        }
    }
}
