// Stand-in for Kochava tracker (not served here): only what the app calls.
package com.kochava.tracker.events;

import java.util.Map;

public interface EventApi {
    EventApi setCustomStringValue(String key, String value);

    EventApi setCustomBoolValue(String key, boolean value);

    EventApi setPayload(Map<String, ?> payload);

    void send();
}
