// Stand-in for Kochava tracker (not served here): only what the app calls.
package com.kochava.tracker.events;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event that collects its values; send() accepts it and sends nothing (no tracker here). */
public final class Event implements EventApi {
    private final String eventName;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Event(String eventName) {
        this.eventName = eventName;
    }

    public static EventApi buildWithEventName(String eventName) {
        return new Event(eventName);
    }

    @Override
    public EventApi setCustomStringValue(String key, String value) {
        values.put(key, value);
        return this;
    }

    @Override
    public EventApi setCustomBoolValue(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    @Override
    public EventApi setPayload(Map<String, ?> payload) {
        if (payload != null) values.putAll(payload);
        return this;
    }

    @Override
    public void send() {
        // Nothing is sent: there is no tracking service here.
    }

    @Override
    public String toString() {
        return eventName + " " + values;
    }
}
