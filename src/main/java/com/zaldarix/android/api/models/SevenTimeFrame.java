/*
 * Holds one time frame for a role, station and location: a start and end time, close and
 * businessDecline flags, and the days it applies to. all() fetches /time_frames, builds each frame
 * from its time_frame object and attaches days through parseDays. getDisplayTime turns a frame
 * into a short label, and getStartAsCalendar and getEndAsCalendar place its times on a given date.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenTimeFrame extends SevenBase {
	private static final long serialVersionUID = -4816321942062755999L;

	private static final String TAG = "### SevenTimeFrame";

	private Integer id, roleId, station, locationId;

	private Calendar start, end;

	/**
	 * Default to false so getDisplayTime can unbox them for a frame not built from JSON; they
	 * become null only if set to null.
	 */
	private Boolean businessDecline = false, close = false;

	/**
	 * Null until all() attaches days, and also null when parseDays fails; an empty list means the
	 * frame came with no days.
	 */
	private ArrayList<String> days;

    /**
     * Reads only the time_frame object; the days sit beside it in the row and are added by all().
     * start and end come from DateTimeHelper.getTimeCalendarFromString, and later only their hour
     * and minute are used.
     */
    public static SevenTimeFrame fromJSONObject(JSONObject timeFrameJSON) throws JSONException {
		SevenTimeFrame frame = new SevenTimeFrame();

		frame.setId(timeFrameJSON.getInt("id"));
        frame.setRoleId(timeFrameJSON.getInt("role_id"));
        frame.setStation(timeFrameJSON.getInt("station"));
        frame.setLocationId(timeFrameJSON.getInt("location_id"));
        frame.setStart(DateTimeHelper.getTimeCalendarFromString(timeFrameJSON.getString("start")));
        frame.setEnd(DateTimeHelper.getTimeCalendarFromString(timeFrameJSON.getString("end")));
        frame.setBusinessDecline(timeFrameJSON.getBoolean("bd"));
        frame.setClose(timeFrameJSON.getBoolean("close"));

        return frame;
    }

    /**
	 * Loads all time frames
	 *
	 * data.time_frame
	 * data.time_frames_days
	 */
	public static SevenResponseObject<SevenTimeFrame> all(HashMap<String, Object> urlParams) {
		SevenResponseObject<SevenTimeFrame> response = new SevenResponseObject<SevenTimeFrame>();
		ArrayList<SevenTimeFrame> loadedFrames = new ArrayList<SevenTimeFrame>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/time_frames", true);

			response = ZaldaRixAPI.getInstance().load(url, "GET", urlParams);

			// A failure anywhere stops the loop; frames parsed earlier are kept and still set as
			// loaded objects below.
			JSONArray data = response.getRawResponseObject().getJSONArray("data");

			for(int i = 0; i < data.length(); i++) {
                JSONObject frameJSON = data.getJSONObject(i);

                SevenTimeFrame timeFrame = SevenTimeFrame.fromJSONObject(frameJSON.getJSONObject("time_frame"));
				timeFrame.setDays(SevenTimeFrame.parseDays(frameJSON));

				loadedFrames.add(timeFrame);
			}

		} catch (Exception e) {
			Log.e(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
		}

		response.setLoadedObjects(loadedFrames);

		return response;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getStation() {
		return station;
	}

	public void setStation(Integer station) {
		this.station = station;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	public Calendar getStart() {
		return start;
	}

	public void setStart(Calendar start) {
		this.start = start;
	}

	public Calendar getEnd() {
		return end;
	}

	public void setEnd(Calendar end) {
		this.end = end;
	}

	public String getFormattedStart() {
		// The pattern h:mm a gives a 12-hour time, e.g. 13:05 becomes 1:05 PM in an English
		// locale; throws if start is null.
		return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(this.start.getTime());
	}

	public String getFormattedEnd() {
		return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(this.end.getTime());
	}

	/**
	 * Close takes precedence over BD. With start 9:00 and end 17:00: close gives "9:00 AM - CL";
	 * BD gives "9:00 AM - BD", or "9:00 AM - BD (5:00 PM)" when showEndTime is true; otherwise the
	 * result is "9:00 AM - 5:00 PM". An unset start gives an empty string.
	 */
	public String getDisplayTime(boolean showEndTime) {
		if(this.getStart() == null) {
			return "";
		}

		String display = this.getFormattedStart() + " - ";

		if(this.getClose()) {
			display += "CL";

		} else if(this.getBusinessDecline()) {
			display += "BD";
			if(showEndTime) {
				display += " ("+this.getFormattedEnd()+")";
			}
		} else {
			display += this.getFormattedEnd();
		}

		return display;
	}

	public Boolean getBusinessDecline() {
		return businessDecline;
	}

	public void setBusinessDecline(Boolean businessDecline) {
		this.businessDecline = businessDecline;
	}

	public Boolean getClose() {
		return close;
	}

	public void setClose(Boolean close) {
		this.close = close;
	}

	public ArrayList<String> getDays() {
		return days;
	}

	public void setDays(ArrayList<String> days) {
		this.days = days;
	}

	/**
	 * Copies the date and time zone from day and takes only hour and minute from start, zeroing
	 * seconds and milliseconds; day itself is left unchanged. For a day on any date and a start of
	 * 17:30, the result is that date at 17:30:00.000.
	 */
	public Calendar getStartAsCalendar(Calendar day) {
		Calendar startCopy = (Calendar)day.clone();
		startCopy.set(Calendar.HOUR_OF_DAY, this.start.get(Calendar.HOUR_OF_DAY));
		startCopy.set(Calendar.MINUTE, this.start.get(Calendar.MINUTE));
		startCopy.set(Calendar.SECOND, 0);
		startCopy.set(Calendar.MILLISECOND, 0);

		return startCopy;
	}

	/**
	 * Uses the same date as getStartAsCalendar, so a frame whose end time is earlier than its
	 * start yields an end before the start.
	 */
	public Calendar getEndAsCalendar(Calendar day) {
		Calendar endCopy = (Calendar)day.clone();
		endCopy.set(Calendar.HOUR_OF_DAY, this.end.get(Calendar.HOUR_OF_DAY));
		endCopy.set(Calendar.MINUTE, this.end.get(Calendar.MINUTE));
		endCopy.set(Calendar.SECOND, 0);
		endCopy.set(Calendar.MILLISECOND, 0);

		return endCopy;
	}

	/**
	 * Returns null, not an empty list, if time_frames_days is missing or any entry lacks a day
	 * string; a partly built list is discarded.
	 */
	private static ArrayList<String> parseDays(JSONObject frameJSON) {
		ArrayList<String> timeFrameDays = null;

		try {
			JSONArray framesJSONDays = frameJSON.getJSONArray("time_frames_days");
			timeFrameDays = new ArrayList<String>();

			for (int i = 0; i < framesJSONDays.length(); i++) {
                JSONObject dayJSON = framesJSONDays.getJSONObject(i);
				timeFrameDays.add(dayJSON.getString("day"));
			}

		} catch (Exception e) {
			Log.e(TAG, "Failed to parse days for Time Frame: " + e.getMessage());
			e.printStackTrace();
			timeFrameDays = null;
		}

		return timeFrameDays;
	}
}
