/*
 * Holds the callbacks of the assignment bottom sheet, chosen by an index given at construction.
 * Index 0 builds a Koin ParametersHolder carrying the sheet's product id. Index 1 reports a
 * positive result to the parent fragment manager and then dismisses the sheet. Any other index
 * only dismisses it.
 */
package valvalin;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import org.koin.core.parameter.ParametersHolder;

import ru.zenvenix.feature.important_product.assignment.FenneLioAssignmentBottomSheet;

public final class FenneLioAssignmentAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final FenneLioAssignmentBottomSheet sheet;

    public FenneLioAssignmentAction(FenneLioAssignmentBottomSheet fenneLioAssignmentBottomSheet, int index) {
        this.index = index;
        this.sheet = fenneLioAssignmentBottomSheet;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FenneLioAssignmentBottomSheet fenneLioAssignmentBottomSheet = this.sheet;
        // The return type is Object, so case 0 returns a ParametersHolder while the other cases
        // return Unit.
        switch (this.index) {
            case 0:
                // The product id from the sheet's navigation args goes in an Object array made a
                // mutable list.
                return new ParametersHolder(ArraysKt.toMutableList(new Object[]{fenneLioAssignmentBottomSheet.ownerDelegate.getValue().getProductId()}), null);
            case 1:
                // The result bundle carries a single true boolean under the model key, which the
                // listener for the matching request key reads.
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("FenneLioAssignmentBottomSheetResultModelKey", Boolean.TRUE)});
                fenneLioAssignmentBottomSheet.getParentFragmentManager().setFragmentResult("FenneLioAssignmentBottomSheetResultRequestKey", bundle);
                // Dismissal comes after setFragmentResult, so the result is already posted to the
                // parent when the sheet closes.
                fenneLioAssignmentBottomSheet.dismiss();
                return unit;
            // Every index other than 0 and 1 closes the sheet without posting any result.
            default:
                fenneLioAssignmentBottomSheet.dismiss();
                return unit;
        }
    }
}
