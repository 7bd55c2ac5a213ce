/*
 * Maps the root category response to category models and skips entries for which
 * CategoryMapper.toCategory returns null. A missing list yields the shared empty list, so the
 * result is always a list.
 */
package app.network.mappers;

import kotlin.collections.EmptyList;
import catalog.CategoryDto;
import categories.CategoryMapper;
import java.util.ArrayList;
import java.util.List;
import ru.zenvenix.data.network.response.root_category.Category;
import ru.zenvenix.data.network.response.root_category.RootCategoriesResponse;

public final class RootCategoriesMapper implements ResponseMapper {
    @Override
    public Object toModel(Object response) {
        RootCategoriesResponse dto = (RootCategoriesResponse) response;
        List<Category> categories = dto.getCategories();

        // Filtering can leave an empty list even when the response had categories.
        if (categories != null) {
            List<CategoryDto> mapped = new ArrayList<>();
            for (Category category : categories) {
                CategoryDto categoryDto = CategoryMapper.toCategory(category);
                if (categoryDto != null) {
                    mapped.add(categoryDto);
                }
            }
            return mapped;
        }

        return EmptyList.INSTANCE;
    }
}
