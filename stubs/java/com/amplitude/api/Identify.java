// Stand-in for Amplitude's Identify, which no registry here serves: the user properties to set, which the client stand-in sends nowhere.
package com.amplitude.api;

public class Identify {
    public Identify set(String property, Object value) {
        return this;
    }
}
