/*
 * Comparator whose kind chooses the ordering and whose argument supplies what that ordering
 * compares against. Kind 0 ranks notification groups by the position of their period in a list,
 * and kind 3 puts the selected store first. Any other kind outside the listed cases, such as 7
 * from the query constructor, orders regions by selection, then by name prefix, then
 * alphabetically. Kinds 1, 2 and 4 to 6 throw.
 */
package app.notifications.sorting;

import app.filter.period.NotificationsGroupDomainModel;
import app.storeselection.ui.StorePresentationModel;
import region.selection.RegionItem;
import storeselection.StoreSelectionViewModel;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

// Ordering depends on kind; argument holds the value that ordering needs
public final class SortingComparator implements Comparator {
   public final int kind;
   public final Object argument;

   @Override
   public final int compare(Object first, Object second) {
      switch (kind) {
      case 0: {
         List periods = (List) argument;
         // A period missing from the list has index -1 and sorts before all listed ones. Example:
         // TODAY at index 0 sorts before LAST_WEEK at index 1.
         return ComparisonsKt.compareValues(periods.indexOf(((NotificationsGroupDomainModel) first).getGroup()),
               periods.indexOf(((NotificationsGroupDomainModel) second).getGroup()));
      }
      case 3: {
         // The currently selected store goes first
         String secondStoreId = ((StorePresentationModel) second).storeInfoPresentationModel.getId();
         String storeId = ((StoreSelectionViewModel) argument).params.getStoreId();
         // The arguments go in swapped order because compareValues puts false before true.
         // Example: the first store is selected and the second is not, so compare(false, true)
         // gives -1 and the first comes ahead.
         return ComparisonsKt.compareValues(secondStoreId.equals(storeId),
               ((StorePresentationModel) first).storeInfoPresentationModel.getId().equals(storeId));
      }
      case 1:
      case 2:
      case 4:
      case 5:
      case 6:
         // These kinds' classes are still out of the build: their cases stand in SortingComparator.2.java
         // (SortingComparatorRest.compareRest), and go back here when those classes come in.
         throw new IllegalStateException("SortingComparator kind " + kind + " is out of the build");
      default: {
         // Selected regions first, then names starting with the query, then alphabetical
         RegionItem firstRegion = (RegionItem) first;
         RegionItem secondRegion = (RegionItem) second;
         boolean firstSelected = firstRegion.isSelected();
         boolean secondSelected = secondRegion.isSelected();
         String firstName = firstRegion.getRegionName();
         String query = (String) argument;
         // The prefix match ignores case.
         boolean firstMatches = StringsKt.startsWith(firstName, query, true);
         String secondName = secondRegion.getRegionName();
         boolean secondMatches = StringsKt.startsWith(secondName, query, true);
         // A selected first region returns -1 straight away. When both regions are selected, or
         // neither is, the prefix match decides. Example: neither is selected and the query is
         // "be"; "Alpha" does not match but "Beta" does, so the result is 1.
         if (!firstSelected || secondSelected) {
            if (!firstSelected && secondSelected) {
               return 1;
            }
            if (!firstMatches || secondMatches) {
               if (!firstMatches && secondMatches) {
                  return 1;
               }
               return firstName.compareToIgnoreCase(secondName);
            }
         }
         return -1;
      }
      }
   }

   /**
    * This constructor sets kind 1, which compare does not order but throws for.
    */
   public SortingComparator(Comparator comparator) {
      this.kind = 1;
      this.argument = comparator;
   }

   public SortingComparator(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   /**
    * Kind 7 falls to the default branch, the region ordering, with the query as its argument.
    */
   public SortingComparator(String query) {
      this.kind = 7;
      this.argument = query;
   }
}
