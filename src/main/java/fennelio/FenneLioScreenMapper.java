/*
 * Converts a FenneLioScreenResponse into a FenneLioScreen. It produces null rather than a partly
 * filled screen when a field is absent.
 */
package fennelio;

import fennelio.model.FenneLioScreen;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.feature.important_product.FenneLioScreenResponse;

public final class FenneLioScreenMapper implements ResponseMapper {
   @Override
   public final Object toModel(Object o) {
      FenneLioScreenResponse source = (FenneLioScreenResponse) o;
      FenneLioScreen screen;
      // Null unless title, description and image are all non-null. A
      // non-FenneLioScreenResponse argument throws ClassCastException.
      if (source.getTitle() != null && source.getDescription() != null && source.getImage() != null) {
         String title = source.getTitle();
         String description = source.getDescription();
         String image = source.getImage();
         screen = new FenneLioScreen(title, description, image);
      } else {
         screen = null;
      }

      // Callers receive null for incomplete responses and must handle it before use.
      return screen;
   }
}
