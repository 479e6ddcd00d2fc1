/*
 * Reads the logbook status for one date; the only field kept is the parsed "sent_date" value.
 * statusForDate sends the date as a query parameter and unwraps "data" and then "log_book_status"
 * before calling fromJSONObject.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenLogbookStatus extends SevenBase {
	private static final long serialVersionUID = 1253941600607103497L;
	private static final String TAG = "### LogbookStatus";

	private Calendar sentDate;

	public Calendar getSentDate() {
		return sentDate;
	}

	public void setSentDate(Calendar sentDate) {
		this.sentDate = sentDate;
	}

	/**
	 * A missing or unparsable "sent_date" still returns a status object, with sentDate null. The
	 * parsed Date goes into a Calendar in the device's default time zone. A null argument returns
	 * null.
	 */
	public static SevenLogbookStatus fromJSONObject(JSONObject statusObj) throws JSONException {
		if (statusObj == null) {
			return null;
		}
		
		SevenLogbookStatus status = new SevenLogbookStatus();
		try {
			Date sentDate = DateTimeHelper.getDateAndTimeFromString(statusObj.getString("sent_date"), "UTC");
			Calendar sentDateCal = Calendar.getInstance();
			sentDateCal.setTime(sentDate);
			status.setSentDate(sentDateCal);
		} catch (Exception e) {
			// invalid date, just leave the time empty
			Log.e(TAG, "Failed to parse date: " + e.getMessage());
			e.printStackTrace();
		}
		return status;
	}

	public static SevenResponseObject<SevenLogbookStatus> statusForDate(String date) {
		SevenResponseObject<SevenLogbookStatus> response = new SevenResponseObject<SevenLogbookStatus>();
		// Built outside the try, so anything buildURL throws reaches the caller; later failures
		// only skip setLoadedObject.
		String url = ZaldaRixAPI.getInstance().buildURL("/log_book_status", true);
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The date string is passed through as given, and no format is checked here.
		params.put("date", date);
		try {
			response = ZaldaRixAPI.getInstance().load(url, "GET", params);
			JSONObject responseObj = response.getRawResponseObject();
			JSONObject statusObj = responseObj.getJSONObject("data");
			statusObj = statusObj.getJSONObject("log_book_status");
			SevenLogbookStatus status = SevenLogbookStatus.fromJSONObject(statusObj);
			response.setLoadedObject(status);
		} catch (Exception e) {
			Log.e(TAG, "failed to load logbook status: " + e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
}
