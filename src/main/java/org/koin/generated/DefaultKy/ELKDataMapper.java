/*
 * Converts a ClickstreamEvent into an EventModel and passes the result to a DeviceInfoCollector
 * before returning it. The constructor stores the collector in a field typed as EventSink, and map
 * casts it back, so sink must remain a DeviceInfoCollector.
 */
package org.koin.generated.DefaultKy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ELKDataMapper implements DataMapper {
    public final EventSink sink;

    public ELKDataMapper(DeviceInfoCollector deviceInfoCollector) {
        // A null collector throws NullPointerException here rather than later in map.
        deviceInfoCollector.getClass();
        this.sink = deviceInfoCollector;
    }

    public final EventModel map(ClickstreamEvent clickstreamEvent) {
        clickstreamEvent.getClass();
        String eventAction = clickstreamEvent.eventAction;
        String eventType = clickstreamEvent.internalEventType;
        String eventCategory = clickstreamEvent.internalEventCategory;
        String value = clickstreamEvent.internalValue;
        Iterable entries = clickstreamEvent.properties.entrySet();
        ArrayList properties = new ArrayList(rj.o_2.i0(entries, 10));
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys and values are cast to String, so a non-String entry throws ClassCastException.
            properties.add(new KeyValuePair((String) entry.getKey(), (String) entry.getValue()));
        }
        // An event without properties yields null rather than an empty list in the model.
        if (properties.isEmpty()) {
            properties = null;
        }
        // Only action, type, category, value and properties are filled. The six slots in between
        // stay null, and the last argument comes from ModelDefaults.create().
        EventModel eventModel = new EventModel(eventAction, eventType, null, null, null, null, null, null, eventCategory, value, properties, ModelDefaults.create());
        ((DeviceInfoCollector) this.sink).collectInfo(eventModel);
        return eventModel;
    }
}
