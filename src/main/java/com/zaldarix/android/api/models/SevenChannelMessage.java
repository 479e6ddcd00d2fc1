/*
 * Models a message posted in a channel, with its author, comment count and attachments, and moves
 * it to and from the /channel_messages endpoint. fromJSONObject reads an envelope with a required
 * "channel_message" object and an optional sibling "user". toJSONObject builds the outgoing body
 * from the message text, user id, channel id and at most one pending attachment. all() and
 * retrieve() parse replies through fromJSONObject, while save() posts the body under a
 * "channel_message" key. Each network method logs errors instead of throwing them.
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

public class SevenChannelMessage extends SevenBase {

	private static final String TAG = "### SevenChannelMessage";
	private static final long serialVersionUID = 1376485119629753129L;

	public Integer channelId;
	public Integer userId;
	public Integer commentCount;
	public String message;
	
	private SevenUser user;
	/**
	 * Holds the outgoing attachment, keyed by file name, and is read only by toJSONObject.
	 * Attachments parsed from the server go into the attachments list instead.
	 */
	private HashMap<String, String> saveAttachments;
	private ArrayList<SevenAttachment> attachments;
	
	public SevenChannelMessage() {
		super();
		setModelEndpoint("/channel_messages");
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
	
	public Integer getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	public SevenUser getUser() {
		return user;
	}
	public void setUser(SevenUser user) {
		this.user = user;
	}
	
	public void setSaveAttachments(HashMap<String, String> saveAttachments) {
		this.saveAttachments = saveAttachments;
	}

	public ArrayList<SevenAttachment> getAttachments() {
		return attachments;
	}
	public void setAttachments(ArrayList<SevenAttachment> attachments) {
		this.attachments = attachments;
	}

	public static SevenChannelMessage fromJSONObject(JSONObject object) throws JSONException {
		SevenChannelMessage message = new SevenChannelMessage();
		JSONObject messageObject = object.getJSONObject("channel_message");
		
		message.setId(messageObject.getInt("id"));
		message.setChannelId(messageObject.getInt("channel_id"));
		message.setUserId(messageObject.getInt("user_id"));
		message.setMessage(messageObject.getString("message"));
		// The comment count is required. Only created is read, so modified stays unset.
		message.setCommentCount(messageObject.getInt("channel_message_comment_count"));
		
		message.setCreated(DateTimeHelper.getDateAndTimeCalendarFromString(messageObject.getString("created"), "UTC"));
		
		// The user sits next to channel_message in the envelope, not inside it. A malformed user
		// throws out of this method, unlike a malformed attachment.
		if(object.has("user"))
			message.setUser(SevenUser.fromJSONObject(object.getJSONObject("user")));

		// Starting from an empty list means a missing or malformed "attachment" array still leaves
		// a non-null, empty list on the message.
		ArrayList<SevenAttachment> attachments = new ArrayList<SevenAttachment>();
		try {
			JSONArray jsonArray = messageObject.getJSONArray("attachment");
			attachments = SevenAttachment.parseFromJSONArray(jsonArray);
		} catch(Exception e) {
			Log.e(TAG, "failed to parse attachments: " + e.getMessage());
		}
		message.setAttachments(attachments);
		
		return message;
	}
	
	public JSONObject toJSONObject() throws JSONException {
		JSONObject messageObject = new JSONObject();

		messageObject.put("message", this.getMessage());
		messageObject.put("user_id", this.getUserId());
		messageObject.put("channel_id", this.getChannelId());

		// Only the first key returned by the map's iterator is sent, so a map with several files
		// sends just one. The map must hold at least one entry, or next() throws.
		if(this.saveAttachments != null) {

			JSONObject attachmentObject = new JSONObject();
			String filename = saveAttachments.keySet().iterator().next();
			attachmentObject.put(filename, saveAttachments.get(filename));
			messageObject.put("attachment", attachmentObject);
		}
		
		return messageObject;
	}
	
	/**
	 * An error in any element stops parsing and leaves the list unset, but the response from load
	 * is still returned.
	 */
	public static SevenResponseObject<SevenChannelMessage> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenChannelMessage> responseObject = new SevenResponseObject<SevenChannelMessage>();
		
		try {
			String url = ZaldaRixAPI.getInstance().buildURL("/channel_messages", true);
			responseObject = ZaldaRixAPI.getInstance().load(url, "GET", parameters);
			
			JSONArray jsonArray = responseObject.getRawResponseObject().getJSONArray("data");
			ArrayList<SevenChannelMessage> messages = new ArrayList<SevenChannelMessage>();
			
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject messageObject = jsonArray.getJSONObject(i);
				messages.add(SevenChannelMessage.fromJSONObject(messageObject));
			}
			responseObject.setLoadedObjects(messages);
		} catch(Exception e) {
			Log.e(TAG, "Failed to parse: " + e.getMessage());
			e.printStackTrace();
		}
		
		return responseObject;
	}
	
	/**
	 * Posts to the endpoint set in the constructor. The reply is not parsed into a loaded object,
	 * so the returned object holds only what load put in it.
	 */
	public SevenResponseObject<SevenChannelMessage> save() {
		SevenResponseObject<SevenChannelMessage> responseObject = new SevenResponseObject<SevenChannelMessage>();
		
		try {
			HashMap<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("channel_message", this.toJSONObject());
			String url = ZaldaRixAPI.getInstance().buildURL(this.getModelEndpoint(), true);
			responseObject = ZaldaRixAPI.getInstance().load(url, "POST", parameters);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Failed to save message: " + e.getMessage());
		}
		
		return responseObject;
	}

	/**
	 * Sends deep=1 to a path with no trailing slash. setLoadedObject runs after the try, so on any
	 * failure it receives null. It is set on the response from load, or on the fresh empty
	 * response if load itself threw.
	 */
	public static SevenResponseObject<SevenChannelMessage> retrieve(Integer id) {
		SevenResponseObject<SevenChannelMessage> responseObject = new SevenResponseObject<SevenChannelMessage>();
		SevenChannelMessage message = null;

		try {
			String endpoint = "/channel_messages/" + id;
			String url = ZaldaRixAPI.getInstance().buildURL(endpoint, true);
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("deep", 1);
			responseObject = ZaldaRixAPI.getInstance().load(url, "GET", params);
			message = SevenChannelMessage.fromJSONObject(responseObject.getRawResponseObject().getJSONObject("data"));

		} catch(Exception e) {
			Log.e(TAG, "Failed to extract message: " + e.getMessage());
			e.printStackTrace();
		}
		
		responseObject.setLoadedObject(message);
		return responseObject;
	}
	
}
