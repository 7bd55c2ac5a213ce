/*
 * Places measured runs through a TextLayoutScope, with mode choosing the input. Mode 0 reads a
 * list of LazyItem and places each item's runs at their stored offsets plus the item's visual
 * offset. Any other mode reads a list of TextRun and places each at 0, 0. In mode 0, non-vertical
 * items have their x mirrored when the layout is right-to-left and the parent width is nonzero.
 */
package app.lazy.layout;

import app.exception.Preconditions2;
import app.util2.LayoutDirection;
import app.util2.PackedUnits;
import functions.SuspendFunction2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import measure.TextConstants;
import measure.TextLayoutScope;
import measure.TextRun;
import measure.TextRunStyle;

public final class RunPositioner implements SuspendFunction2 {
    public final int mode;
    public final ArrayList items;

    public RunPositioner(ArrayList arrayList, int i) {
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        // The list's element type must match the mode, since each branch casts every element
        // without checking.
        switch (i) {
            case 0:
                TextLayoutScope textLayoutScope = (TextLayoutScope) obj;
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    LazyItem lazyItem = (LazyItem) arrayList.get(i2);
                    List list = lazyItem.placeables;
                    boolean z2 = lazyItem.isVertical;
                    // Integer.MIN_VALUE in mainAxisLayoutSize marks an item whose position() has
                    // not run yet, so its offsets are not ready.
                    if (lazyItem.mainAxisLayoutSize == Integer.MIN_VALUE) {
                        Preconditions2.fail("position() should be called first");
                    }
                    int size22 = list.size();
                    for (int i3 = 0; i3 < size22; i3++) {
                        TextRun textRun = (TextRun) list.get(i3);
                        // Run i3 takes its x from index 2*i3 and its y from 2*i3 + 1 of
                        // placeableOffsets, so that array needs two entries per placeable.
                        int i4 = lazyItem.placeableOffsets[i3 * 2];
                        // offsets are stored as x/y pairs and packed into one long (x high, y low)
                        long c = PackedUnits.add((lazyItem.placeableOffsets[(i3 * 2) + 1] & 4294967295L) | ((long) i4 << 32), lazyItem.visualOffset);
                        // Vertical items are placed at the packed offset as it is, with no
                        // direction handling.
                        if (z2) {
                            TextLayoutScope.placeAtOffset(textLayoutScope, textRun, c);
                        } else {
                            int textConstant = TextConstants.DEFAULT;
                            TextRunStyle textRunStyle = TextRunStyle.DEFAULT;
                            // Left-to-right layouts, and layouts whose parent width is 0, place at
                            // the offset plus the run's placementOffset without mirroring.
                            if (textLayoutScope.getLayoutDirection() == LayoutDirection.Ltr || textLayoutScope.getParentWidth() == 0) {
                                TextLayoutScope.prepare(textLayoutScope, textRun);
                                textRun.placeAt(PackedUnits.add(c, textRun.placementOffset), 0.0f, textRunStyle);
                            } else {
                                // d is the room left once the run's width is taken from the parent
                                // width, and the mirrored x is d minus the original x; parent
                                // width 300, run width 100 and x 20 give x 180, while y stays the
                                // same.
                                int d = textLayoutScope.getParentWidth() - textRun.width;
                                TextLayoutScope.prepare(textLayoutScope, textRun);
                                // mirror the x position for right-to-left layouts
                                textRun.placeAt(PackedUnits.add(((long) (d - (int) (c >> 32)) << 32) | ((int) (c & 4294967295L) & 4294967295L), textRun.placementOffset), 0.0f, textRunStyle);
                            }
                        }
                    }
                }
                return unit;
            default:
                // Modes other than 0 ignore offsets and place every run at the origin.
                TextLayoutScope textLayoutScope2 = (TextLayoutScope) obj;
                int size = arrayList.size();
                for (int i5 = 0; i5 < size; i5++) {
                    TextLayoutScope.place(textLayoutScope2, (TextRun) arrayList.get(i5), 0, 0);
                }
                return unit;
        }
    }
}
