package app.notifications.sorting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import app.collections2.ListUtils;

import app.filter.period.DatePeriod;
import app.filter.period.NotificationDomainModel;
import app.filter.period.NotificationsGroupDomainModel;

import ru.zenvenix.data.network.response.notifications.GetNotificationsResponse;
import ru.zenvenix.data.network.response.notifications.NotificationResponse;

import app.network.mappers.ResponseMapper;

public final class NotificationGroupMapper implements ResponseMapper {
   public final NotificationResponseMapper responseMapper;

   public NotificationGroupMapper(NotificationResponseMapper responseMapper) {
      this.responseMapper = responseMapper;
   }

   // Groups notifications by age and orders the groups from today to earlier
   public static List groupByPeriod(List notifications) {
      // Every bound is taken from this single clock read, so all notifications are judged against
      // the same instant.
      long now = System.currentTimeMillis();
      // This is local midnight, using the device time zone offset. For example, with a zero offset,
      // now = 129600000 gives 129600000 - 43200000 = 86400000.
      long startOfToday = now - (now + TimeZone.getDefault().getOffset(now)) % 86400000L;
      // The week and three-month bounds count back from now, not from midnight. Example: at 10:00,
      // a notification from 23:00 the day before is older than startOfToday but newer than
      // weekAgo, so it falls in last week.
      long weekAgo = now - 7L * 86400000L;
      long threeMonthsAgo = now - 90L * 86400000L;
      DatePeriod earlier = DatePeriod.EARLIER;
      DatePeriod lastThreeMonths = DatePeriod.LAST_3_MONTHS;
      DatePeriod lastWeek = DatePeriod.LAST_WEEK;
      DatePeriod today = DatePeriod.TODAY;
      LinkedHashMap grouped = null;
      if (notifications != null) {
         LinkedHashMap byPeriod = new LinkedHashMap();
         Iterator iterator = notifications.iterator();

         while (iterator.hasNext()) {
            Object notification = iterator.next();
            long timestamp = ((NotificationDomainModel) notification).getTimestamp();
            DatePeriod period;
            // Only lower bounds are checked, so a timestamp later than now also counts as today.
            if (timestamp >= startOfToday) {
               period = today;
            } else if (timestamp >= weekAgo) {
               period = lastWeek;
            } else if (timestamp >= threeMonthsAgo) {
               period = lastThreeMonths;
            } else if (timestamp < threeMonthsAgo) {
               period = earlier;
            } else {
               period = null;
            }

            // The LinkedHashMap keeps the periods in the order they were first seen; the final
            // sort fixes the order.
            List group = (List) byPeriod.get(period);
            if (group == null) {
               group = new ArrayList();
               byPeriod.put(period, group);
            }

            group.add(notification);
         }

         grouped = new LinkedHashMap();
         Iterator entries = byPeriod.entrySet().iterator();

         // Copies the groups in insertion order and leaves out any entry with a null key.
         while (entries.hasNext()) {
            Entry entry = (Entry) entries.next();
            if (entry.getKey() != null) {
               grouped.put(entry.getKey(), entry.getValue());
            }
         }
      }

      // Each period's position in this list is its rank. SortingComparator kind 0 compares those
      // positions, so today comes first and earlier comes last.
      List order = Arrays.asList(new DatePeriod[]{today, lastWeek, lastThreeMonths, earlier});
      ArrayList groups = new ArrayList(grouped.size());
      Iterator groupEntries = grouped.entrySet().iterator();

      while (groupEntries.hasNext()) {
         Entry entry = (Entry) groupEntries.next();
         groups.add(new NotificationsGroupDomainModel((DatePeriod) entry.getKey(), (List) entry.getValue()));
      }

      return ListUtils.sortedWith(groups, new SortingComparator(order, 0));
   }

   @Override
   public final Object toModel(Object response) {
      List notifications = ((GetNotificationsResponse) response).getNotifications();
      List models;
      if (notifications != null) {
         ArrayList mapped = new ArrayList();
         Iterator iterator = notifications.iterator();

         while (iterator.hasNext()) {
            NotificationResponse item = (NotificationResponse) iterator.next();
            NotificationDomainModel model = NotificationResponseMapper.toDomain(item);
            if (model != null) {
               mapped.add(model);
            }
         }

         models = mapped;
      } else {
         // A missing list becomes an empty one, which yields an empty group list.
         models = Collections.emptyList();
      }

      return groupByPeriod(models);
   }
}
