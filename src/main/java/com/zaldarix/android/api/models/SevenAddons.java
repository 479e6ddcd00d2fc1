/*
 * Reads an addons JSON object and answers boolean settings for the time-clocking addon, the only
 * addon it handles. setAddons records whether the ADDON_TIMECLOCKING key is present and copies its
 * settings into a map. getBooleanSetting reads from that map and returns false for any other
 * addon, a missing name or a value that is not a boolean.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class SevenAddons extends SevenBase {

	public static final String ADDON_TIMECLOCKING = "8";
	public static final String ADDON_TIMECLOCKING_USE_CUSTOM_BREAKS = "use_custom_breaks";
	public static final String ADDON_TIMECLOCKING_VIEW_OWN_TIMESHEET = "view_own_timesheet";

	private static final long serialVersionUID = -6565407851075797967L;

	private boolean hasTimeClocking = false;
	private HashMap<String, Object> timeClockingSetting;

	public static SevenAddons fromJSONObject(JSONObject object) {
		SevenAddons addons = new SevenAddons();
		addons.setAddons(object);
		return addons;
	}

	public void setAddons(JSONObject addonsObject) {
		// The map is replaced on every call, so calling setAddons again drops the settings from
		// the earlier object.
		timeClockingSetting = new HashMap<>();

		try {
			if (hasTimeClocking = addonsObject.has(ADDON_TIMECLOCKING)) {
				JSONObject settingsObject = addonsObject.getJSONObject(ADDON_TIMECLOCKING);
				for (Iterator<String> iter = settingsObject.keys(); iter.hasNext(); ) {
					String key = iter.next();
					Object val = settingsObject.get(key);
					timeClockingSetting.put(key, val);
				}
			}
		} catch (Exception e) {
			Log.e("##SevenAddons", e.getMessage());
		}
	}

	public boolean getBooleanSetting(String addon, String settingName) {
		switch (addon) {
			case ADDON_TIMECLOCKING:
				return this.getTimeClockingSetting(settingName);
		}
		return false;
	}

	private boolean getTimeClockingSetting(String name) {
		if (timeClockingSetting != null && timeClockingSetting.containsKey(name)) {
			try {
				// A value that is not a Boolean, such as the string "true", fails the cast and is
				// reported as false.
				return (boolean) timeClockingSetting.get(name);
			} catch (Exception e) {
				Log.e("##SevenAddons", e.getMessage());
			}
		}
		return false;
	}

	public boolean hasTimeClocking() {
		return hasTimeClocking;
	}

}
