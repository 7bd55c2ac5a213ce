/*
 * Measures and places children in two groups. Children whose o() is not a HoverIconHandler are
 * sized and placed by index from the rectangles placementsProvider returns. Children whose o() is
 * a HoverIconHandler go to b0_2.r together with footerContent. The layout takes its width and
 * height from constraints through w2.a_2, and the a5.u0_2 block receives both groups' results.
 */
package shipping.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jk.b0_2;

import z1.k0_2;
import z1.l0_2;
import z1.m0_2;
import z1.n0_2;
import z1.u0_2;

public final class ShippingMethodMeasurePolicy implements l0_2 {

    public final ck.a_2 footerContent;

    public final ck.a_2 placementsProvider;

    public ShippingMethodMeasurePolicy(ck.a_2 footerContent, ck.a_2 placementsProvider) {
        this.footerContent = footerContent;
        this.placementsProvider = placementsProvider;
    }

    @Override
    public final m0_2 f(n0_2 scope, List measurables, long constraints) {
        int initialSize = measurables.size();
        ArrayList modifierMeasurables = new ArrayList<>(initialSize);
        Collection tagMeasurables = (Collection) measurables;
        int count = tagMeasurables.size();

        for (int index = 0; index < count; ++index) {
            Object nonModifiedMeasurable = measurables.get(index);
            if (!(((k0_2) nonModifiedMeasurable).o() instanceof HoverIconHandler)) {
                modifierMeasurables.add(nonModifiedMeasurable);
            }
        }

        // Rectangle i pairs with the i-th non-handler child; a null rectangle is skipped but still
        // uses up its index, so each non-null one needs a child at that position.
        List placements = (List) this.placementsProvider.invoke();
        // Stays null when the provider returns null, and the placement block then receives null.
        ArrayList contentTransform = null;
        if (placements != null) {
            int placementCount = placements.size();
            contentTransform = new ArrayList<>(placementCount);
            int total = ((Collection) placements).size();

            for (int index = 0; index < total; ++index) {
                i1.c_2 placement = (i1.c_2) placements.get(index);
                qj.m_2 modifier;
                if (placement != null) {
                    float top = placement.b;
                    float left = placement.a;
                    // Sizes are floored to whole pixels: left 10.4 and right 30.9 give a width of
                    // 20.
                    int pxWidth = (int) (float) Math.floor(placement.c - left);
                    int pxHeight = (int) (float) Math.floor(placement.d - top);
                    u0_2 measured = ((k0_2) modifierMeasurables.get(index)).n(w2.b_2.b(pxWidth, pxHeight, 5));
                    // Coordinates are rounded, not floored. Masking y to 32 bits keeps a negative
                    // top, such as -1, from filling the x bits through sign extension. Left 10.4
                    // and top 3.6 pack as 10 and 4.
                    int roundedLeft = Math.round(left);
                    // x in the upper 32 bits, y in the lower ones
                    long packedPosition = Math.round(top) & 0xffffffffL | (long) roundedLeft << 32;
                    modifier = new qj.m_2(measured, new w2.i_2(packedPosition));
                } else {
                    modifier = null;
                }

                if (modifier != null) {
                    contentTransform.add(modifier);
                }
            }
        }

        int nSize = measurables.size();
        ArrayList modifierMeasurable = new ArrayList<>(nSize);
        int remaining = tagMeasurables.size();

        for (int index = 0; index < remaining; ++index) {
            Object modifiedMeasurable = measurables.get(index);
            if (((k0_2) modifiedMeasurable).o() instanceof HoverIconHandler) {
                modifierMeasurable.add(modifiedMeasurable);
            }
        }

        ArrayList footerPlaceables = b0_2.r(modifierMeasurable, this.footerContent);
        int width = w2.a_2.h(constraints);
        int height = w2.a_2.g(constraints);
        a5.u0_2 placementBlock = new a5.u0_2(18, contentTransform, footerPlaceables);
        return scope.d0(width, height, rj.t_2.a, placementBlock);
    }
}
