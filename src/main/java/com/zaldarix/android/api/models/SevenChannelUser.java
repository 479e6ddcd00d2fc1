/*
 * Models a user's membership in a channel, holding the last message they have read and whether
 * they muted notifications, and syncs it with the API through the ZaldaRixAPI singleton. all GETs
 * the list and unwraps each "channel_user" element before calling fromJSONObject. save picks
 * create or update from the id, and sends the body built by toJSONObject. Failures in all and save
 * are logged and the response object is still returned.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenChannelUser extends SevenBase {

    private static final long serialVersionUID = -3335391312617113250L;
    public Integer channelId;
    public Integer userId;
    /**
     * Id of the last message this user has read in the channel; fromJSONObject requires it to be a
     * number.
     */
    public Integer readMessageId;
    public Boolean muteNotifications;

    public SevenChannelUser() {
        setModelEndpoint("/channel_users");
    }

    public Integer getChannelId() {

        return channelId;
    }

    public void setChannelId(Integer channelId) {

        this.channelId = channelId;
    }

    public Integer getUserId() {

        return userId;
    }

    public void setUserId(Integer userId) {

        this.userId = userId;
    }

    public Integer getReadMessageId() {

        return readMessageId;
    }

    public void setReadMessageId(Integer readMessageId) {

        this.readMessageId = readMessageId;
    }

    public Boolean getMuteNotifications() {

        return muteNotifications;
    }

    public void setMuteNotifications(Boolean muteNotifications) {

        this.muteNotifications = muteNotifications;
    }

    /**
     * Takes the bare channel-user object, already unwrapped by the caller. getInt and getBoolean
     * throw JSONException when a key is missing or null, so every one of these five fields must be
     * present.
     */
    public static SevenChannelUser fromJSONObject(JSONObject channelUserObj) throws JSONException {

        SevenChannelUser channelUser = new SevenChannelUser();

        channelUser.setId(channelUserObj.getInt("id"));
        channelUser.setUserId(channelUserObj.getInt("user_id"));
        channelUser.setChannelId(channelUserObj.getInt("channel_id"));
        channelUser.setReadMessageId(channelUserObj.getInt("read_message_id"));
        channelUser.setMuteNotifications(channelUserObj.getBoolean("mute_notifications"));

        return channelUser;
    }

    /**
     * The body carries no id; the id goes into the URL in save instead. Null fields are dropped
     * from the object by org.json.
     */
    public JSONObject toJSONObject() throws JSONException {

        JSONObject channelUserObj = new JSONObject();
        channelUserObj.put("user_id", this.getUserId());
        channelUserObj.put("channel_id", this.getChannelId());
        channelUserObj.put("read_message_id", this.getReadMessageId());
        channelUserObj.put("mute_notifications", this.getMuteNotifications());

        return channelUserObj;
    }

    public static SevenResponseObject<SevenChannelUser> all(HashMap<String, Object> requestParams) {

        SevenResponseObject<SevenChannelUser> srObj = new SevenResponseObject<SevenChannelUser>();
        try {
            String mURL = ZaldaRixAPI.getInstance().buildURL("/channel_users", true);
            srObj = ZaldaRixAPI.getInstance().load(mURL, "GET", requestParams);

            // Unlike the comment model, this reads the parsed response object directly instead of
            // re-parsing the raw string.
            JSONObject jsonObject = srObj.getRawResponseObject();
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            ArrayList<SevenChannelUser> loadedObjs = new ArrayList<SevenChannelUser>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element of "data" wraps the record under "channel_user", for example
                // {"channel_user": {"id": 7, ...}}.
                JSONObject channelUserObj = jsonArray.getJSONObject(i).getJSONObject("channel_user");
                loadedObjs.add(SevenChannelUser.fromJSONObject(channelUserObj));
            }

            // Only reached when every element parsed; one failure leaves the response with no
            // loaded objects.
            srObj.setLoadedObjects(loadedObjs);
        } catch (JSONException e) {
            Log.e("SevenChannelUser", "Failed to parse: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("SevenChannelUser", "Failed: " + e.getMessage());
            e.printStackTrace();
        }

        return srObj;
    }

    public SevenResponseObject<SevenChannelUser> save() {

        SevenResponseObject<SevenChannelUser> srObj = new SevenResponseObject<SevenChannelUser>();
        try {
            HashMap<String, Object> requestParams = new HashMap<String, Object>();
            requestParams.put("channel_user", this.toJSONObject());

            String httpMethod = "PUT";
            // The update path is built first and replaced below for creates, so a null id never
            // reaches the URL despite this concatenation.
            String modelEndpoint = this.getModelEndpoint() + "/" + this.getId();

            // Both null and 0 count as new. For example, id 42 gives PUT to /channel_users/42,
            // while id 0 gives POST to /channel_users.
            boolean isForCreate = this.getId() == null || this.getId() == 0;
            if (isForCreate) {
                httpMethod = "POST";
                modelEndpoint = this.getModelEndpoint();
            }

            String mURL = ZaldaRixAPI.getInstance().buildURL(modelEndpoint, true);
            srObj = ZaldaRixAPI.getInstance().load(mURL, httpMethod, requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SevenChannelUser", e.getLocalizedMessage());
        }

        return srObj;
    }
}
