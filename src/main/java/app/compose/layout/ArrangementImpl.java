/*
 * Horizontal arrangement policy whose integer kind selects space-between, end or start placement,
 * with end and start mirrored for right-to-left reading. arrange writes each child's offset into
 * positions through ArrangementUtils, and toString names the chosen kind. The static helpers build
 * ArrangementState and LabeledArrangement entries from a type and a name.
 */
package app.compose.layout;

import java.util.WeakHashMap;

import units.ReadingDirection;
import units.ScreenDensity;

public final class ArrangementImpl implements HorizontalArrangementPolicy {
   /**
    * 0 is space-between and 1 is end; arrange treats any other value as start, while toString
    * names only 0, 1 and 2.
    */
   public final int kind;

   public ArrangementImpl(int kind) {
      this.kind = kind;
   }

   public static final ArrangementState stateOf(int type, String name) {
      WeakHashMap cache = GlobalCaches.cache;
      return new ArrangementState(type, name);
   }

   /**
    * The result carries zero spacing on each of its four values, whatever the type.
    */
   public static final LabeledArrangement emptyOf(int type, String name) {
      WeakHashMap cache = GlobalCaches.cache;
      return new LabeledArrangement(new Spacing(0, 0, 0, 0), name);
   }

   @Override
   public void arrange(ScreenDensity density, int totalSize, int[] sizes, ReadingDirection direction, int[] positions) {
      switch (this.kind) {
      case 0:
         ArrangementUtils.placeSpaceBetween(totalSize, sizes, positions, false);
         break;
      case 1:
         // For end placement, left-to-right packs children against totalSize; right-to-left
         // instead uses placeAtStart with its last argument set to true, the mirrored case.
         if (direction == ReadingDirection.Ltr) {
            ArrangementUtils.placeAtEnd(totalSize, sizes, positions, false);
         } else {
            ArrangementUtils.placeAtStart(sizes, positions, true);
         }
         break;
      default:
         // Start placement mirrors end: left-to-right uses placeAtStart, and right-to-left uses
         // placeAtEnd with its last argument set to true.
         if (direction == ReadingDirection.Ltr) {
            ArrangementUtils.placeAtStart(sizes, positions, false);
         } else {
            ArrangementUtils.placeAtEnd(totalSize, sizes, positions, true);
         }
      }

   }

   @Override
   public String toString() {
      switch (this.kind) {
      case 0:
         return "AbsoluteArrangement#SpaceBetween";
      case 1:
         return "Arrangement#End";
      case 2:
         return "Arrangement#Start";
      default:
         return super.toString();
      }
   }
}
