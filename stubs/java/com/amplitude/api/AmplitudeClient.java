// Stand-in for Amplitude's client, which no registry here serves: an analytics service, so it takes what it is given and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public class AmplitudeClient {
    AmplitudeClient() {
    }

    public AmplitudeClient initialize(Context context, String apiKey) {
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application app) {
        return this;
    }

    public AmplitudeClient setUserId(String userId) {
        return this;
    }

    public void identify(Identify identify) {
    }

    public void setGroup(String groupType, Object groupName) {
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
    }
}
