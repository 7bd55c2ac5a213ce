/*
 * Converts one network notification into a domain model and rejects items that lack required
 * fields.
 */
package app.notifications.sorting;

import java.time.Instant;

import app.filter.period.NotificationDomainModel;

import ru.zenvenix.data.network.response.notifications.NotificationResponse;

import app.network.mappers.ResponseMapper;

public final class NotificationResponseMapper implements ResponseMapper {
   // Returns null when a required field is missing
   public static NotificationDomainModel toDomain(NotificationResponse response) {
      NotificationDomainModel model;
      // uid and icon are not checked and may pass through as null.
      if (response.getTitle() != null && response.getText() != null && response.isRead() != null && response.getTimestamp() != null) {
         String uid = response.getUid();
         String title = response.getTitle();
         String text = response.getText();
         boolean read = response.isRead().booleanValue();
         String timestamp = response.getTimestamp();
         // The timestamp must parse as an ISO-8601 instant. Text that does not parse throws
         // DateTimeParseException instead of returning null.
         long epochMillis = Instant.parse(timestamp).toEpochMilli();
         String icon = response.getIcon();
         model = new NotificationDomainModel(uid, icon, read, text, epochMillis, title, null);
      } else {
         model = null;
      }

      return model;
   }

   @Override
   public final Object toModel(Object response) {
      return toDomain((NotificationResponse) response);
   }
}
