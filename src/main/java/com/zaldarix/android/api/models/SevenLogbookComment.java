/*
 * Represents a comment on a logbook entry and sends requests to the comments path. save posts the
 * body built by toJSONObject. all fetches comments for the caller's parameters, parses each
 * element's "log_book_comment" member and attaches its sibling "user". Errors are caught and
 * logged inside each request method, which returns a response object instead of throwing.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenLogbookComment extends SevenBase {
	private static final long serialVersionUID = 5693126687115915523L;
	private static final String TAG = "### LogbookComment";

	private Integer id;
	private Integer userId;
	private Integer logbookId;
	private String comments;
	private Calendar created;
	
	private SevenUser user;
	
	public SevenLogbookComment() {
		setModelEndpoint("/log_book_comments");
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getLogbookId() {
		return logbookId;
	}

	public void setLogbookId(Integer logbookId) {
		this.logbookId = logbookId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Calendar getCreated() {
		return created;
	}

	public void setCreated(Calendar created) {
		this.created = created;
	}
	
	public void setUser(SevenUser user) {
		this.user = user;
	}
	
	public SevenUser getUser() {
		return this.user;
	}

	/**
	 * There is no null check, so a null argument throws NullPointerException at the first getInt.
	 * The keys id, comments, user_id and log_book_id are required; a bad "created" leaves created
	 * null. The Date from the helper is wrapped in Calendar.getInstance(), which keeps the same
	 * instant but reads its fields in the device's default time zone.
	 */
	public static SevenLogbookComment fromJSONObject(JSONObject commentJSON) throws JSONException {
		SevenLogbookComment comment = new SevenLogbookComment();
		comment.setId(commentJSON.getInt("id"));
		comment.setComments(commentJSON.getString("comments"));
		comment.setUserId(commentJSON.getInt("user_id"));
		comment.setLogbookId(commentJSON.getInt("log_book_id"));
		try {
			Date created = DateTimeHelper.getDateAndTimeFromString(commentJSON.getString("created"), "UTC");
			Calendar calCreated = Calendar.getInstance();
			calCreated.setTime(created);
			comment.setCreated(calCreated);
		} catch (Exception e) {
			// invalid date, just leave the field empty
			Log.e(TAG, "Failed to parse date: " + e.getMessage());
			e.printStackTrace();
		}
		
		return comment;
	}
	
	/**
	 * Writes only comments, user_id and log_book_id; id and created are omitted. A null value
	 * drops its key under org.json's put.
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject commentJSON = new JSONObject();
		commentJSON.put("comments", getComments());
		commentJSON.put("user_id", getUserId());
		commentJSON.put("log_book_id", getLogbookId());
		return commentJSON;
	}
	
	/**
	 * Always creates, even when id is set: it sends a POST to the URL built from
	 * "/log_book_comments" with body {"log_book_comment": {...}}. The response is not parsed, so
	 * id is left as it was.
	 */
	public SevenResponseObject<SevenLogbookComment> save() {
		SevenResponseObject<SevenLogbookComment> response = new SevenResponseObject<SevenLogbookComment>();
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("log_book_comment", this.toJSONObject());
			String requestURL = "/log_book_comments";
			requestURL = ZaldaRixAPI.getInstance().buildURL(requestURL, true);
			response = ZaldaRixAPI.getInstance().load(requestURL, "POST", params);
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Failed to save message: " + e.getMessage());
		}
		return response;
	}

	public static SevenResponseObject<SevenLogbookComment> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenLogbookComment> response = new SevenResponseObject<SevenLogbookComment>();
		ArrayList<SevenLogbookComment> comments = new ArrayList<SevenLogbookComment>();
		try {
			String apiURL = ZaldaRixAPI.getInstance().buildURL("/log_book_comments", true);
			response = ZaldaRixAPI.getInstance().load(apiURL, "GET", parameters);
			
			JSONObject responseObj = response.getRawResponseObject();
			JSONArray results = responseObj.getJSONArray("data");
			for (int i=0; i<results.length(); i++) {
				JSONObject resultObj = results.getJSONObject(i);
				JSONObject commentObj = resultObj.getJSONObject("log_book_comment");
				SevenLogbookComment comment = SevenLogbookComment.fromJSONObject(commentObj);
				
				// A bad user keeps the comment with user null. A bad comment stops the loop, but
				// those already added are still set by setLoadedObjects below.
				try {
					JSONObject userObj = resultObj.getJSONObject("user");
					comment.setUser(SevenUser.fromJSONObject(userObj));
				} catch (Exception e) {
					Log.e(TAG, "failed to parse user in comment: " + e.getMessage());
					e.printStackTrace();
				}
				comments.add(comment);
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to parse: " + e.getMessage());
			e.printStackTrace();
		}
		// Also runs when load or "data" fails, in which case an empty list is set.
		response.setLoadedObjects(comments);
		return response;
	}
}
