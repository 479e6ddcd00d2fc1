/*
 * Carries the outcome of one API call: the response code, the raw body as both text and parsed
 * JSON, a success flag, an error message, paging offset and limit, and either one loaded object or
 * a list of them. The defaults describe a call that has not succeeded, so an instance that nobody
 * filled in after a failed request still reads as unsuccessful.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenResponseObject<T> {

    /**
     * A code of -1 means no response code was recorded. Together with success starting false and
     * an empty error message, this makes an unfilled response read as failed.
     */
    private Integer responseCode = -1;
    private String rawResponseString = null;
    private JSONObject rawResponseObject = null;
    /**
     * Starts as an empty list, so callers can iterate without a null check, although
     * setLoadedObjects may replace it with any list.
     */
    private ArrayList<T> loadedObjects = new ArrayList<T>();
    private Boolean success = false;
    private String responseErrorMessage = "";
    private Integer offset = 0;
    private Integer limit = 0;
    private T loadedObject;
    private Exception exception;

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public Integer getResponseCode() {
        return this.responseCode;
    }

    /**
     * The body is parsed as a JSON object. A body that is not one, such as a JSON array, only logs
     * the error, and rawResponseObject keeps whatever it held before, which is normally null.
     */
    public void setRawResponseString(String rawResponseString) {
        this.rawResponseString = rawResponseString;
        try {
            this.rawResponseObject = new JSONObject(rawResponseString);
        } catch (JSONException e) {
            Log.e("SevenResponseObject", "Failed to create raw response object: " + e.getMessage());
        }
    }

    public String getRawResponseString() {
        return this.rawResponseString;
    }

    public JSONObject getRawResponseObject() {
        return this.rawResponseObject;
    }

    public void setRawResponseObject(JSONObject object) {
        this.rawResponseObject = object;
    }

    public void setIsSuccess(Boolean success) {
        this.success = success;
    }

    public Boolean isSuccess() {
        return this.success;
    }

    public String getResponseErrorMessage() {
        return this.responseErrorMessage;
    }

    public void setResponseErrorMessage(String message) {
        this.responseErrorMessage = message;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) { this.limit = limit; }

    public Exception getException() {
        return this.exception;
    }

    public void setException(Exception e) {
        this.exception = e;
    }

    public void setLoadedObjects(ArrayList<T> loadedObjects) {
        this.loadedObjects = loadedObjects;
    }

    public ArrayList<T> getLoadedObjects() {
        return this.loadedObjects;
    }

    public T getLoadedObject() {
        return this.loadedObject;
    }

    public void setLoadedObject(T loadedObject) { this.loadedObject = loadedObject; }
}
