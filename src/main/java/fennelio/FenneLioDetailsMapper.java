package fennelio;

import java.util.List;

import fennelio.model.FenneLioDetails;

import app.network.mappers.ResponseMapper;

import ru.zenvenix.feature.important_product.FenneLioDetailsResponse;

public final class FenneLioDetailsMapper implements ResponseMapper {
   @Override
   public final Object toModel(Object o) {
      FenneLioDetailsResponse source = (FenneLioDetailsResponse) o;
      FenneLioDetails details;
      // Null unless title, description, image and footnotes are all non-null. An empty footnotes
      // list still passes. A non-FenneLioDetailsResponse argument throws
      // ClassCastException.
      if (source.getTitle() != null && source.getDescription() != null && source.getImage() != null && source.getFootnotes() != null) {
         String title = source.getTitle();
         String description = source.getDescription();
         String image = source.getImage();
         List footnotes = source.getFootnotes();
         details = new FenneLioDetails(title, description, image, footnotes);
      } else {
         details = null;
      }

      return details;
   }
}
