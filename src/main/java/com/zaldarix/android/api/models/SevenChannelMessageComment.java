/*
 * Models a comment on a channel message and moves it between JSON and the HTTP API through the
 * shared ZaldaRixAPI singleton. fromJSONObject reads a wrapper object that holds the comment and,
 * optionally, its author. all fetches a list with GET and passes each element of "data" to
 * fromJSONObject. save serializes the writable fields with toJSONObject and POSTs them. Both all
 * and save log failures instead of throwing, so callers always get a response object back.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenChannelMessageComment extends SevenBase {

    private static final long serialVersionUID = -422613861637403196L;
    private static final String TAG = "### MessageComment";

    public Integer channelId;
    public Integer channelMessageId;
    public String comment;
    public Integer userId;

    /**
     * Filled only by fromJSONObject when the wrapper carries a "user" key, so it stays null for
     * comments built locally or read without one.
     */
    private SevenUser user;

    /**
     * save builds its URL from this endpoint, so every instance must keep it set.
     */
    public SevenChannelMessageComment() {
        setModelEndpoint("/channel_message_comments");
    }

    public Integer getChannelId() {

        return channelId;
    }

    public void setChannelId(Integer channelId) {

        this.channelId = channelId;
    }

    public Integer getChannelMessageId() {

        return channelMessageId;
    }

    public void setChannelMessageId(Integer messageId) {

        this.channelMessageId = messageId;
    }

    public Integer getUserId() {

        return userId;
    }

    public void setUserId(Integer userId) {

        this.userId = userId;
    }

    public String getComment() {

        return comment;
    }

    public void setComment(String comment) {

        this.comment = comment;
    }

    public SevenUser getUser() {

        return user;
    }

    public void setUser(SevenUser user) {

        this.user = user;
    }

    /**
     * Expects the wrapper form {"channel_message_comment": {...}, "user": {...}}, not the bare
     * comment object, and all passes its "data" elements in exactly this form. Any missing or
     * non-numeric id field throws JSONException.
     */
    public static SevenChannelMessageComment fromJSONObject(JSONObject responseObj) throws JSONException {

        SevenChannelMessageComment messageComment = new SevenChannelMessageComment();
        JSONObject messageCommentObj = responseObj.getJSONObject("channel_message_comment");

        messageComment.setId(messageCommentObj.getInt("id"));
        messageComment.setChannelId(messageCommentObj.getInt("channel_id"));
        messageComment.setChannelMessageId(messageCommentObj.getInt("channel_message_id"));
        messageComment.setUserId(messageCommentObj.getInt("user_id"));
        messageComment.setComment(messageCommentObj.getString("comment"));
        // The timestamp string is read as UTC, so the resulting calendar does not depend on the
        // device's time zone.
        messageComment.setCreated(DateTimeHelper.getDateAndTimeCalendarFromString(messageCommentObj.getString("created"), "UTC"));

        // The user sits next to the comment, not inside it
        if (responseObj.has("user")) {
            JSONObject messageCommentUser = responseObj.getJSONObject("user");
            messageComment.setUser(SevenUser.fromJSONObject(messageCommentUser));
        }

        return messageComment;
    }

    /**
     * Only the four writable fields are sent; id and created are left for the server. org.json
     * drops a key whose value is null, so unset fields are omitted rather than sent as null.
     */
    public JSONObject toJSONObject() throws JSONException {

        JSONObject obj = new JSONObject();
        obj.put("comment", this.getComment());
        obj.put("user_id", this.getUserId());
        obj.put("channel_id", this.getChannelId());
        obj.put("channel_message_id", this.getChannelMessageId());

        return obj;
    }

    public static SevenResponseObject<SevenChannelMessageComment> all(HashMap<String, Object> requestParams) {

        ArrayList<SevenChannelMessageComment> loadedMessageComments = new ArrayList<>();
        SevenResponseObject<SevenChannelMessageComment> srObj = new SevenResponseObject<SevenChannelMessageComment>();

        try {
            String mURL = ZaldaRixAPI.getInstance().buildURL("/channel_message_comments", true);
            // The returned object replaces the empty default, so if load throws, the caller gets
            // that empty default with no loaded objects.
            srObj = ZaldaRixAPI.getInstance().load(mURL, "GET", requestParams);

            JSONObject responseObj = new JSONObject(srObj.getRawResponseString());
            JSONArray jsonArray = responseObj.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // If any element fails to parse, the loop stops and the exception is caught, so
                // setLoadedObjects is skipped and no comments are delivered, not even the ones
                // already parsed.
                loadedMessageComments.add(SevenChannelMessageComment.fromJSONObject(jsonArray.getJSONObject(i)));
            }

            srObj.setLoadedObjects(loadedMessageComments);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "Failed: " + e.getMessage());
            e.printStackTrace();
        }

        return srObj;
    }

    /**
     * Always POSTs to the collection endpoint whatever the id, so each call sends a create
     * request.
     */
    public SevenResponseObject<SevenChannelMessageComment> save() {

        SevenResponseObject<SevenChannelMessageComment> srObj = new SevenResponseObject<>();

        try {
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("channel_message_comment", this.toJSONObject());

            String modelEndpoint = this.getModelEndpoint();
            String mURL = ZaldaRixAPI.getInstance().buildURL(modelEndpoint, true);

            srObj = ZaldaRixAPI.getInstance().load(mURL, "POST", requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to save message: " + e.getMessage());
        }

        return srObj;
    }
}
