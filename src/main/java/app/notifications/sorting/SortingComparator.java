package app.notifications.sorting;

import app.filter.Filter;
import app.layout.HeaderItem;
import app.filter.period.NotificationsGroupDomainModel;
import app.storeselection.ui.StorePresentationModel;
import app.utils.AppUtils;
import callbacks.SuspendFunction2;
import catalog.CatalogItem;
import checks.CheckItem;
import comparators.ChainedComparator;
import home.HomeFragmentBinding;
import region.selection.RegionItem;
import storeselection.StoreSelectionViewModel;
import text.StringUtils;

import java.util.Comparator;
import java.util.List;

import ru.zenvenix.ui.main.store_selection.common.StoreSelectionParams;

// Ordering depends on kind; argument holds the value that ordering needs
public final class SortingComparator implements Comparator {
   public final int kind;
   public final Object argument;

   @Override
   public final int compare(Object first, Object second) {
      switch (kind) {
      case 0: {
         List periods = (List) argument;
         // Groups sort by where their period sits in the list. A period missing from the list gets
         // index -1, so it sorts before every listed one.
         return AppUtils.compareNullable(periods.indexOf(((NotificationsGroupDomainModel) first).period),
               periods.indexOf(((NotificationsGroupDomainModel) second).period));
      }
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
      case 3: {
         // The currently selected store goes first
         String secondStoreId = ((StorePresentationModel) second).storeInfo.storeId;
         StoreSelectionParams params = ((StoreSelectionViewModel) argument).params;
         // The arguments are in reverse order on purpose. A match sorts as true, which is greater
         // than false, so a matching first item returns a negative result and goes first.
         return AppUtils.compareNullable(secondStoreId.equals(params.getStoreId()),
               ((StorePresentationModel) first).storeInfo.storeId.equals(params.getStoreId()));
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
      default: {
         // Selected regions first, then names starting with the query, then alphabetical
         RegionItem firstRegion = (RegionItem) first;
         RegionItem secondRegion = (RegionItem) second;
         boolean firstSelected = firstRegion.selected;
         boolean secondSelected = secondRegion.selected;
         String firstName = firstRegion.name;
         String query = (String) argument;
         boolean firstMatches = StringUtils.startsWithOptionalIgnoreCase(firstName, query, true);
         String secondName = secondRegion.name;
         boolean secondMatches = StringUtils.startsWithOptionalIgnoreCase(secondName, query, true);
         // If first is selected and second is not, this branch is skipped and -1 is returned. The
         // same -1 comes back when only first matches the query.
         if (!firstSelected || secondSelected) {
            if (!firstSelected && secondSelected) {
               return 1;
            }
            if (!firstMatches || secondMatches) {
               if (!firstMatches && secondMatches) {
                  return 1;
               }
               // This is reached only when both items have the same selected and match state.
               return firstName.compareToIgnoreCase(secondName);
            }
         }
         return -1;
      }
      }
   }

   public SortingComparator(Comparator comparator) {
      this.kind = 1;
      this.argument = comparator;
   }

   /**
    * Kinds 0 to 6 pick a case, and any other kind gets region ordering. The argument must be of
    * the type that case casts it to.
    */
   public SortingComparator(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   /**
    * Kind 7 has no case of its own, so it falls through to the region ordering.
    */
   public SortingComparator(String query) {
      this.kind = 7;
      this.argument = query;
   }
}
