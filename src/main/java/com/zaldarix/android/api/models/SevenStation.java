/*
 * Parses stations, each with an id, role id, station number and name, from JSON. fromJSONArray
 * maps an array through fromJSONObject, and toString returns the name so a station can be shown
 * directly as text.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenStation extends SevenBase {
	private static final long serialVersionUID = -7778052230633733094L;

	private static String TAG = SevenStation.class.getSimpleName();
	
	public String name;
	
	public int roleId, stationNumber;
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Never throws: on a missing or mistyped key the error is logged, and the station is returned
	 * with only the fields read before that key.
	 */
	public static SevenStation fromJSONObject(JSONObject stationJSON) {
		SevenStation station = new SevenStation();
		
		try {
			station.setId(stationJSON.getInt("id"));
			station.roleId = stationJSON.getInt("role_id");
			station.stationNumber = stationJSON.getInt("station_number");
			station.name = stationJSON.getString("name");
		} catch (JSONException e) {
			Log.e(TAG, "Failed to parse station: " + e.getMessage());
			e.printStackTrace();
		}
		
		return station;
	}
	
	public static ArrayList<SevenStation> fromJSONArray(JSONArray stationJSON) {
		ArrayList<SevenStation> stations = new ArrayList<SevenStation>();
		
		for (int i =0;i<stationJSON.length();i++) {
			// Only getJSONObject can raise the caught exception here, so an element that is not an
			// object is skipped, while a malformed station object is still added, partly filled.
			try {
				SevenStation station = SevenStation.fromJSONObject(stationJSON.getJSONObject(i));
				stations.add(station);
			} catch (JSONException e) {
				Log.d(TAG, "Failed to parse station array: " + e.getMessage());
				e.printStackTrace();
			}
		}
		
		return stations;
	}
}
