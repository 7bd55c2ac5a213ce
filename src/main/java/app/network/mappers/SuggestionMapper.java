/*
 * Builds a suggestion model from the suggestion texts and the suggested categories. Each falls
 * back to the shared empty list when missing. Categories that CategoryMapper.toCategory rejects
 * are dropped.
 */
package app.network.mappers;

import kotlin.collections.EmptyList;
import catalog.CategoryDto;
import categories.CategoryMapper;
import java.util.ArrayList;
import java.util.List;
import ru.zenvenix.data.network.response.root_category.Category;
import ru.zenvenix.data.network.response.search.suggestion.SuggestionResponse;
import suggestion.SuggestionDomainModel;

public final class SuggestionMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        SuggestionResponse dto = (SuggestionResponse) response;
        List suggestions = dto.getSuggestions() != null ? dto.getSuggestions() : EmptyList.INSTANCE;

        List<Category> categories = dto.getCategories();
        // The variable is pointed at the new list before it is filled, so the model receives the
        // filtered categories.
        List categoriesMapped = EmptyList.INSTANCE;
        if (categories != null) {
            List<CategoryDto> mapped = new ArrayList<>();
            categoriesMapped = mapped;
            for (Category category : categories) {
                CategoryDto categoryDto = CategoryMapper.toCategory(category);
                if (categoryDto != null) {
                    mapped.add(categoryDto);
                }
            }
        }

        // The last argument marks which parameters take their default values
        return new SuggestionDomainModel(suggestions, null, categoriesMapped, null, 10);
    }
}
