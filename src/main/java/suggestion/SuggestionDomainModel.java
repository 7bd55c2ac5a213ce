/*
 * Immutable holder of four suggestion lists. Its equality, hash and text form all depend on the
 * contents of each list. The constructor takes a bitmask that can swap any of the lists for an
 * empty one.
 */
package suggestion;

import util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionDomainModel {

    public final List suggestions;

    public final List histories;

    public final List categories;

    public final List products;

    // Each set bit in defaults replaces the matching list with an empty one
    public SuggestionDomainModel(
            List suggestions,
            ArrayList histories,
            List categories,
            List products,
            int defaults) {
        super();

        // One shared Kotlin EmptyList instance is used for every defaulted list.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // The bits map 1 to suggestions, 2 to histories, 4 to categories and 8 to products. For
        // example, defaults 10 empties histories and products and keeps the other two arguments.
        List suggestionsValue =
                (defaults & 1) != 0 ? emptyList : suggestions;
        List historiesValue =
                (defaults & 2) != 0 ? emptyList : histories;
        List categoriesValue =
                (defaults & 4) != 0 ? emptyList : categories;
        List productsValue =
                (defaults & 8) != 0 ? emptyList : products;

        // A list whose bit is clear is stored as passed. A null argument therefore stays null and
        // makes equals and hashCode throw NullPointerException.
        this.suggestions = suggestionsValue;
        this.histories = historiesValue;
        this.categories = categoriesValue;
        this.products = productsValue;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {

            SuggestionDomainModel other;
            // Lists are compared with List.equals, element by element in order, so two models
            // built from equal lists are equal.
            result =
                    (obj instanceof SuggestionDomainModel)
                            && suggestions.equals(
                            (other =
                                    (SuggestionDomainModel) obj).suggestions)
                            && histories.equals(
                            other.histories)
                            && categories.equals(
                            other.categories)
                            && products.equals(
                            other.products);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The hash starts from the suggestions hash times 31 and passes through
        // CommonUtils.hashList for histories and categories. The products hash is added last.
        return products.hashCode() +
                CommonUtils.hashList(
                        categories,
                        CommonUtils.hashList(
                                histories,
                                (suggestions.hashCode() * 31), 31), 31);
    }

    @Override
    public String toString() {
        return "SuggestionDomainModel(suggestions=" + suggestions +
                ", histories=" + histories + ", categories=" + categories +
                ", products=" + products + ")";
    }
}
