// Stand-in for the Amplitude analytics SDK, which no registry here serves: hands out the one default client.
package com.amplitude.api;

public class Amplitude {
    private static final AmplitudeClient DEFAULT_INSTANCE = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return DEFAULT_INSTANCE;
    }
}
