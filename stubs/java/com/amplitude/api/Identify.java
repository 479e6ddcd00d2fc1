// Stand-in for Amplitude's Identify, which no registry here serves: collects user properties to set.
package com.amplitude.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    private final Map<String, Object> propertiesToSet = new LinkedHashMap<>();

    public synchronized Identify set(String property, Object value) {
        propertiesToSet.put(property, value);
        return this;
    }

    synchronized Map<String, Object> snapshot() {
        return new LinkedHashMap<>(propertiesToSet);
    }
}
