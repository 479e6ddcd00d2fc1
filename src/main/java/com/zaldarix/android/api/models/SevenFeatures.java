/*
 * Holds the account's feature switches as a map from feature name to enabled flag, built from the
 * server's JSON array; the FEATURE_ constants are names that callers look up in that map.
 */
package com.zaldarix.android.api.models;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenFeatures extends SevenBase {
    
	private static final long serialVersionUID = -8267307927299650897L;
	
	public static final String FEATURE_COMPANY_SETTINGS =       "mobile_account_ldr";
    public static final String FEATURE_EMPLOYEE_MANAGE =        "mobile_employee_manage";
    public static final String FEATURE_TIME_CLOCKING =          "mobile_time_clocking";
    public static final String FEATURE_CHATS =                  "chats";
    public static final String FEATURE_LOCATION_GEOFENCING =    "location_geofencing";

    private HashMap <String, Boolean> features = new HashMap <String, Boolean> ();
    public void setFeatureMap (HashMap <String, Boolean> features) {
        this.features = features;
    }
    public HashMap <String, Boolean> getFeatureMap () {
        return features;
    }
    
    /**
     * A null array yields an object with an empty map. Each element must have "name" and
     * "enabled", or a JSONException propagates. A repeated name keeps the last entry's flag.
     */
    public static SevenFeatures fromJSONArray (JSONArray array) throws JSONException {
    	
    	SevenFeatures featureObj = new SevenFeatures();
    	
    	if (array == null)
    		return featureObj;
    	
    	HashMap <String, Boolean> featuresMap = new HashMap <String, Boolean> ();
    	
    	JSONObject obj;
    	for (int i = 0; i < array.length(); i++) {
    		obj = array.getJSONObject(i);
    		featuresMap.put(obj.getString("name"), obj.getBoolean("enabled"));
    	}
    	
    	featureObj.setFeatureMap(featuresMap);
    	return featureObj;
    }
}
