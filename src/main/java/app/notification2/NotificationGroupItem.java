/*
 * Immutable value object that groups notification elements under a date period and a title, with
 * equality and hashing built from all three fields.
 */
package app.notification2;

import util.CommonUtils;
import app.filter.period.DatePeriod;

import java.util.ArrayList;

public final class NotificationGroupItem {
    public final DatePeriod type;
    public final String title;
    public final ArrayList elements;

    public NotificationGroupItem(DatePeriod datePeriod, String title, ArrayList elements) {
        this.type = datePeriod;
        this.title = title;
        this.elements = elements;
    }

    /**
     * The period is compared by reference, while title and elements use equals, so two groups
     * whose lists hold equal items in the same order are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationGroupItem)) {
            return false;
        }
        NotificationGroupItem notificationGroupItem = (NotificationGroupItem) obj;
        return this.type == notificationGroupItem.type && this.title.equals(notificationGroupItem.title) && this.elements.equals(notificationGroupItem.elements);
    }

    public final int hashCode() {
        // Scales the period's hash by 31, mixes in the title through CommonUtils.hashString, then
        // adds the list's hash, so every field that equals checks also feeds the hash.
        return this.elements.hashCode() + CommonUtils.hashString(this.type.hashCode() * 31, 31, this.title);
    }

    public final String toString() {
        return "NotificationGroupItem(type=" + this.type + ", title=" + this.title + ", elements=" + this.elements + ")";
    }
}
