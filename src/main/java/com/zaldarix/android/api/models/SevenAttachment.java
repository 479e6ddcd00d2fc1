/*
 * Builds attachments from a JSON array of objects, one per element and in the same order. The only
 * way the public fields get filled here is through parseFromJSONArray.
 */
package com.zaldarix.android.api.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A file attached to a legacy message or log book post; the keys are those of LegacyAttachmentDto.
 */
public class SevenAttachment implements Serializable {

    /**
     * Each of these is the empty string when its key is absent.
     */
    public String fileId;
    public String fileName;
    public String fullPath;

    public static ArrayList<SevenAttachment> parseFromJSONArray(JSONArray array) throws JSONException {
        // An empty array gives an empty list, never null.
        ArrayList<SevenAttachment> attachments = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            // Throws JSONException on any element that is not an object, which abandons the whole
            // list.
            JSONObject object = array.getJSONObject(index);
            SevenAttachment attachment = new SevenAttachment();
            // With optString, a missing key becomes an empty string rather than an exception.
            attachment.fileId = object.optString("file_id");
            attachment.fileName = object.optString("file_name");
            attachment.fullPath = object.optString("full_path");
            attachments.add(attachment);
        }
        return attachments;
    }
}
