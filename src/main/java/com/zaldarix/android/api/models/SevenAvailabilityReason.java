/*
 * Models an availability reason, made of an id and its text, and fetches the list from the
 * /availability_reasons endpoint. all() passes the caller's query parameters to the request. It
 * then unwraps each element of the reply's "data" array through its "availability_reason" key
 * before fromJSONObject reads the required id and reason fields.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenAvailabilityReason extends SevenBase {

	private static final long serialVersionUID = -5681112965020184361L;
	private static final String TAG = "### AvailabilityReason";
	
	private Integer id;
	private String reason;

	public static SevenAvailabilityReason fromJSONObject(JSONObject object) throws JSONException {
		SevenAvailabilityReason reason = new SevenAvailabilityReason();
		
		reason.setId(object.getInt("id"));
		reason.setReason(object.getString("reason"));
		
		return reason;
	}
	
	/**
	 * Errors from the request or from any element are caught and logged. The returned object
	 * carries a loaded list only when every element parsed.
	 */
	public static SevenResponseObject<SevenAvailabilityReason> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenAvailabilityReason> responseObject = new SevenResponseObject<SevenAvailabilityReason>();
		
		try {
			String url = ZaldaRixAPI.getInstance().buildURL("/availability_reasons", true);
			responseObject = ZaldaRixAPI.getInstance().load(url, "GET", parameters);
			
			JSONArray jsonArray = responseObject.getRawResponseObject().getJSONArray("data");
			ArrayList<SevenAvailabilityReason> reasons = new ArrayList<SevenAvailabilityReason>();
			JSONObject reasonObject;
			
			for(int i=0; i<jsonArray.length(); i++) {
				reasonObject = jsonArray.getJSONObject(i).getJSONObject("availability_reason");
				reasons.add(SevenAvailabilityReason.fromJSONObject(reasonObject));
			}
			
			responseObject.setLoadedObjects(reasons);
		} catch(Exception e) {
			Log.d(TAG, "Failed to parse reasons: " + e.getMessage());
			e.printStackTrace();
		}
		
		return responseObject;
	}
	
	/**
	 * Overridden so that getId and setId read and write this class's own id field.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
	
}
