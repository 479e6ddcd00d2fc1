/*
 * Gives legacy models a shared id, endpoint and timestamps, plus a delete that works from the
 * endpoint and id. Subclasses set modelEndpoint; delete joins it with the id to form the URL and
 * sends it through the ZaldaRixAPI singleton. Failures are caught and logged instead of thrown.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Base of the legacy models: an id, the v1 endpoint the model lives under (e.g. "/users") and,
 * for models that carry them, the created and modified times.
 */
public abstract class SevenBase implements Serializable {

    /**
     * The log tag is the class's simple name.
     */
    private static final String TAG = SevenBase.class.getSimpleName();

    /**
     * The id is null until it is set, which marks an object not yet saved.
     */
    protected Integer id;
    /**
     * The endpoint must be set before delete; otherwise the URL is built from the text "null".
     */
    private String modelEndpoint;
    protected Calendar created;
    protected Calendar modified;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModelEndpoint() {
        return modelEndpoint;
    }

    public void setModelEndpoint(String modelEndpoint) {
        this.modelEndpoint = modelEndpoint;
    }

    public void setCreated(Calendar created) {
        this.created = created;
    }

    public void setModified(Calendar modified) {
        this.modified = modified;
    }

    /**
     * Sends DELETE {modelEndpoint}/{id}. Without an id, or on failure, an empty response is
     * returned and the error logged.
     */
    public SevenResponseObject delete() {
        // Starts with an empty response, which is what the caller gets back when the id check or
        // the request fails, so the result is never null.
        SevenResponseObject response = new SevenResponseObject();
        try {
            // A null, zero or negative id is rejected before any request is made.
            if (getId() == null || getId() < 1) {
                throw new Exception("Invalid ID. Is this a fresh object?");
            }
            // With endpoint "/users" and id 5, the path becomes "/users/5".
            String url = ZaldaRixAPI.getInstance().buildURL(getModelEndpoint() + "/" + getId(), true);
            // A DELETE request has no parameters, so an empty map is passed.
            response = ZaldaRixAPI.getInstance().load(url, "DELETE", new HashMap<String, Object>());
        } catch (Exception e) {
            // Only the message is logged, without the stack trace.
            Log.e(TAG, "Failed to delete: " + e.getMessage());
        }
        return response;
    }
}
