package app.notifications.sorting;

import app.filter.Filter;
import app.layout.HeaderItem;
import app.filter.period.NotificationsGroupDomainModel;
import app.utils.AppUtils;
import callbacks.SuspendFunction2;
import catalog.CatalogItem;
import checks.CheckItem;
import comparators.ChainedComparator;
import home.HomeFragmentBinding;
import region.selection.RegionItem;
import text.StringUtils;

import java.util.Comparator;
import java.util.List;


/**
 * The rest of {@link SortingComparator#compare}: kinds 1, 2 and 4 to 6, whose classes are still out of the build (this file is
 * on out-of-build.txt). Each case goes back into SortingComparator when its classes come in.
 */
final class SortingComparatorRest {
   static int compareRest(SortingComparator comparator, Object first, Object second) {
      Object argument = comparator.argument;
      switch (comparator.kind) {
         case 1: {
            // The delegate decides first. Only its ties fall back to header order, so both items must
            // be CheckItem.
            int result = ((Comparator) argument).compare(first, second);
            if (result == 0) {
               HeaderItem firstHeader = ((CheckItem) first).header;
               HeaderItem secondHeader = ((CheckItem) second).header;
               result = HeaderItem.COMPARATOR.compare(firstHeader, secondHeader);
            }
            return result;
         }
         case 2: {
            // Ties from the wrapped comparator are broken by ascending id, which keeps the order
            // total.
            int result = ((SortingComparator) argument).compare(first, second);
            return result == 0
                  ? AppUtils.compareNullable(Integer.valueOf(((CheckItem) first).id), Integer.valueOf(((CheckItem) second).id))
                  : result;
         }
         case 4: {
            int result = ((ChainedComparator) argument).compare(first, second);
            // Ids are compared as numbers, so "9" sorts before "10". An id that is not an integer
            // makes parseInt throw NumberFormatException.
            return result == 0
                  ? AppUtils.compareNullable(Integer.valueOf(Integer.parseInt(((Filter) first).id)),
                        Integer.valueOf(Integer.parseInt(((Filter) second).id)))
                  : result;
         }
         case 5: {
            SuspendFunction2 selector = (SuspendFunction2) argument;
            // Keys are the string forms of what the selector returns, so the order is lexicographic
            // even for numeric results.
            String firstKey = selector.invoke((HomeFragmentBinding) first).toString();
            return AppUtils.compareNullable(firstKey, selector.invoke((HomeFragmentBinding) second).toString());
         }
         case 6: {
            int result = ((ChainedComparator) argument).compare(first, second);
            // On a tie the CatalogItem arguments are swapped, so sortKey breaks ties in descending
            // order.
            return result == 0 ? AppUtils.compareNullable(((CatalogItem) second).sortKey, ((CatalogItem) first).sortKey) : result;
         }
         default:
            throw new IllegalArgumentException();
      }
   }
}
