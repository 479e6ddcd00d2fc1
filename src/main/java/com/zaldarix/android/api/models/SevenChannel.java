/*
 * Models a chat channel with its company, location and department ids, an optional role and the id
 * of its latest message, and loads channels from the /channels endpoint. fromJSONObject reads an
 * envelope: its "channel" object holds the fields, and a sibling "role" object, when present,
 * becomes a SevenRole. all() applies it to each element of the reply's "data" array, and
 * retrieve() applies it to the single "data" object of a deep fetch. Both loaders catch and log
 * every error and return the response object as far as it got.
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

public class SevenChannel extends SevenBase {

	private static final String TAG = "### SevenChannel";
	private static final long serialVersionUID = 7156792860746495902L;

	public Integer companyId;
	public Integer locationId;
	public Integer departmentId;
	public Integer roleId;
	public Integer latestMessageId;
	
	/**
	 * Filled only from the envelope's "role" object. The parsing here never sets channelUser.
	 */
	public SevenRole role;

	public SevenChannelUser channelUser;
	
	public SevenChannel() {
		super();
		// The endpoint is stored on the base class. The static loaders in this class build their
		// URLs from literal paths instead.
		setModelEndpoint("/channels");
	}

	public Integer getCompanyId() {
		return companyId;
	}
	
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	
	public Integer getDepartmentId() {
		return departmentId;
	}
	public void setDepartmentId(Integer departmentId) {
		this.departmentId = departmentId;
	}
	
	public Integer getLocationId() {
		return locationId;
	}
	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}
	
	public Integer getRoleId() {
		return roleId;
	}
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	
	public Integer getLatestMessageId() {
		return latestMessageId;
	}
	public void setLatestMessageId(Integer latestMessageId) {
		this.latestMessageId = latestMessageId;
	}
	
	public SevenRole getRole() {
		return role;
	}
	public void setRole(SevenRole role) {
		this.role = role;
	}

	public SevenChannelUser getChannelUser() {
		return channelUser;
	}
	public void setChannelUser(SevenChannelUser channelUser) {
		this.channelUser = channelUser;
	}

	/**
	 * Expects an envelope with a "channel" object and an optional sibling "role". All ids except
	 * role_id and latest_message_id, and both timestamps, are required; timestamps are read as UTC.
	 */
	public static SevenChannel fromJSONObject(JSONObject object) throws JSONException {
		SevenChannel channel = new SevenChannel();
		JSONObject channelObject = object.getJSONObject("channel");
		
		channel.setId(channelObject.getInt("id"));
		channel.setCompanyId(channelObject.getInt("company_id"));
		channel.setLocationId(channelObject.getInt("location_id"));
		channel.setDepartmentId(channelObject.getInt("department_id"));
		// A null or missing role_id or latest_message_id is stored as null.
		channel.setRoleId(channelObject.isNull("role_id") ? null : channelObject.getInt("role_id"));
		channel.setLatestMessageId(channelObject.isNull("latest_message_id") ? null : channelObject.getInt("latest_message_id"));

		channel.setCreated(DateTimeHelper.getDateAndTimeCalendarFromString(channelObject.getString("created"), "UTC"));
		channel.setModified(DateTimeHelper.getDateAndTimeCalendarFromString(channelObject.getString("modified"), "UTC"));

		// A role object that is present but malformed is logged and skipped, so the channel still
		// parses, with a null role.
		if(object.has("role")) {
			try {
				channel.setRole(SevenRole.fromJSONObject(object.getJSONObject("role")));
			} catch (JSONException e) {
				// Just in case the role does not exist
				Log.e(TAG, "No role object: " + e.getMessage());
			}
		}
		
		return channel;
	}
	
	/**
	 * A JSONException from any element ends the loop, so the loaded list is set only when all
	 * channels parse. Other exceptions, such as one from the request, go to the second catch.
	 */
	public static SevenResponseObject<SevenChannel> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenChannel> responseObject = new SevenResponseObject<SevenChannel>();

		try {
			String url = ZaldaRixAPI.getInstance().buildURL("/channels", true);
			responseObject = ZaldaRixAPI.getInstance().load(url, "GET", parameters);
			
			JSONArray jsonArray = responseObject.getRawResponseObject().getJSONArray("data");
			ArrayList<SevenChannel> channels = new ArrayList<SevenChannel>();
			
			for(int i=0; i<jsonArray.length(); i++) {
				JSONObject channelObject = jsonArray.getJSONObject(i);
				channels.add(SevenChannel.fromJSONObject(channelObject));
			}
			responseObject.setLoadedObjects(channels);
		} catch (JSONException e) {
			Log.e(TAG, "Failed to parse: " + e.getMessage());
			e.printStackTrace();
		} catch(Exception e) {
			Log.e(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
		}
		
		return responseObject;
	}
	
	/**
	 * Builds the path /channels/{id}/, with a trailing slash, and sends deep=1. If parsing fails,
	 * the response from load is returned with no loaded object.
	 */
	public static SevenResponseObject<SevenChannel> retrieve(Integer channelId) {
		SevenResponseObject<SevenChannel> responseObject = new SevenResponseObject<SevenChannel>();
		
		try {
			ZaldaRixAPI api = ZaldaRixAPI.getInstance();
			String url = api.buildURL("/channels/" + channelId + "/", true);
			
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("deep", 1);
			
			responseObject = api.load(url, "GET", params);
			responseObject.setLoadedObject(SevenChannel.fromJSONObject(responseObject.getRawResponseObject().getJSONObject("data")));
		} catch (Exception e) {
			Log.d(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
		}
		
		return responseObject;
	}
	
}
