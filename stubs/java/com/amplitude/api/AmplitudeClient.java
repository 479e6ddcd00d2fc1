// Stand-in for Amplitude's client, which no registry here serves: keeps what it is given in memory and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AmplitudeClient {
    /** One logged event, with the user id, user properties and groups current when it was logged. */
    public static final class Event {
        public final String eventType;
        public final JSONObject eventProperties;
        public final String userId;
        public final Map<String, Object> userProperties;
        public final Map<String, Object> groups;

        Event(String eventType, JSONObject eventProperties, String userId,
              Map<String, Object> userProperties, Map<String, Object> groups) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
            this.userId = userId;
            this.userProperties = Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
            this.groups = Collections.unmodifiableMap(new LinkedHashMap<>(groups));
        }
    }

    String apiKey;
    boolean foregroundTracking;
    private String userId;
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final Map<String, Object> groups = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();

    AmplitudeClient() {
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public synchronized AmplitudeClient enableForegroundTracking(Application app) {
        foregroundTracking = true;
        return this;
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public synchronized void identify(Identify identify) {
        userProperties.putAll(identify.snapshot());
    }

    public synchronized void setGroup(String groupType, Object groupName) {
        groups.put(groupType, groupName);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        events.add(new Event(eventType, eventProperties, userId, userProperties, groups));
    }

    /** The events logged so far, oldest first. */
    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
