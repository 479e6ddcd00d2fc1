/*
 * Maps a role between the server's JSON and a Java object, and sends the role HTTP calls through
 * the ZaldaRixAPI singleton. Parsing reads the role fields and, when present, the per-user
 * assignment nested under users_role. Two serializers write that assignment either nested or
 * flattened. retrieve and all fetch roles and attach their stations, with all also attaching
 * department and location. save creates or updates a role and copies the id from the response back
 * into this object. Each network method catches its own exceptions and returns a
 * SevenResponseObject instead of throwing.
 */
package com.zaldarix.android.api.models;

import android.graphics.Color;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class SevenRole extends SevenBase {
	private static final long serialVersionUID = 3643307803571980318L;
	private static final String TAG = "### SevenRole";
	@SerializedName("color")
	private String color;
	@SerializedName("name")
	private String name;
	/**
	 * The "stations" key holds a count, while station objects arrive under "station_list" here and
	 * under "station" in the retrieve and all responses.
	 */
	@SerializedName("stations")
	private Integer stationCount;
	@SerializedName("station_list")
	private ArrayList<SevenStation> stations;
	@SerializedName("department_id")
	private Integer departmentId;
	@SerializedName("location_id")
	private Integer locationId;
	@SerializedName("hourly_wage")
	private Double hourlyWage = 0.0;
	@SerializedName("skill_level")
	private SevenSkillLevel skillLevel  = SevenSkillLevel.BEGINNER;
	/**
	 * Id of the users_role record, not of the role; it stays null unless users_role was parsed,
	 * and neither serializer writes it.
	 */
	private Integer userRoleId;
	private SevenLocation location;
	private SevenDepartment department;
	private Boolean primary = false;	// read from the nested users_role object

	public SevenRole() {
		super();
	}
	
	/**
	 * The top-level keys are read with get*, so one missing or mistyped key throws JSONException
	 * and no role is returned.
	 */
	public static SevenRole fromJSONObject(JSONObject roleObject) throws JSONException {
		SevenRole aRole = new SevenRole();
		aRole.setId(roleObject.getInt("id"));
		aRole.setColor(roleObject.getString("color"));
		aRole.setName(roleObject.getString("name"));
		aRole.setStationCount(roleObject.getInt("stations"));
		aRole.setDepartmentId(roleObject.getInt("department_id"));
		aRole.setLocationId(roleObject.getInt("location_id"));
		// users_role is optional, and a JSON null counts as absent; when it is present, all four
		// of its keys are required.
		if (roleObject.has("users_role") && !roleObject.isNull("users_role")) {
			JSONObject userRoleObject = roleObject.getJSONObject("users_role");
			aRole.setPrimary(userRoleObject.getBoolean("primary"));
			aRole.setUserRoleId(userRoleObject.getInt("id"));
			aRole.setHourlyWage(userRoleObject.getDouble("hourly_wage"));
			aRole.setSkillLevel(SevenSkillLevel.fromApiValue(userRoleObject.getInt("skill_level")));
		}

		return aRole;
	}
	
	/**
	 * The try wraps the whole loop, so the first bad element ends parsing and only the roles
	 * before it are returned. For example, a failure at index 2 of 5 returns 2 roles; an empty or
	 * null array gives an empty list.
	 */
	public static ArrayList<SevenRole>fromJSONArray(JSONArray roleArray) {
		ArrayList<SevenRole> rolesArray = new ArrayList<>();
		try {
			for (int i = 0; i < roleArray.length(); i++) {
				SevenRole aRole = SevenRole.fromJSONObject(roleArray.getJSONObject(i));
				rolesArray.add(aRole);
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to parse role array: "+e.getMessage());
			e.printStackTrace();
		}
		return rolesArray;
	}
	
	/**
	 * Writes the role with the assignment nested under users_role, and the wage also at top level.
	 * With org.json, put with a null value removes the key, so null fields are left out rather
	 * than sent as JSON null.
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject roleData = new JSONObject();
		if (getId() != null) {
			roleData.put("id", getId());
		}
		roleData.put("name", getName());
		roleData.put("location_id", getLocationId());
		roleData.put("department_id", getDepartmentId());
		roleData.put("stations", getStationCount());
		roleData.put("hourly_wage", hourlyWage);
        JSONObject usersRoleData = new JSONObject();
        usersRoleData.put("primary", isPrimary());
        usersRoleData.put("hourly_wage", getHourlyWage());
		usersRoleData.put("skill_level", getSkillLevel().asInt);
        roleData.put("users_role", usersRoleData);
		return roleData;
	}

    /**
     * Writes the same role fields as toJSONObject, but puts primary, wage and skill level at top
     * level with no nesting.
     */
    public JSONObject toUserRoleJSONObject() throws JSONException {
        JSONObject roleData = new JSONObject();
        if (getId() != null) {
            roleData.put("id", getId());
        }
        roleData.put("name", getName());
        roleData.put("location_id", getLocationId());
        roleData.put("department_id", getDepartmentId());
        roleData.put("stations", getStationCount());
		roleData.put("hourly_wage", getHourlyWage());
		roleData.put("skill_level", getSkillLevel().asInt);
        roleData.put("primary", isPrimary());
        return roleData;
    }

	/**
	 * Expects data.role and data.station. The loaded object is null if the role fails to parse,
	 * but it stays set if only the stations fail. The exception and its message are stored on the
	 * response.
	 */
	public static SevenResponseObject<SevenRole> retrieve(Integer roleId) {
		SevenResponseObject<SevenRole> res = new SevenResponseObject<>();
		SevenRole theRole = null;
		try {
			String urlString = "/roles/" + roleId;
			urlString = ZaldaRixAPI.getInstance().buildURL(urlString, true);
			HashMap<String, Object> params = new HashMap<>();
			res = ZaldaRixAPI.getInstance().load(urlString, "GET", params);
			JSONObject data = res.getRawResponseObject().getJSONObject("data");
			theRole = SevenRole.fromJSONObject(data.getJSONObject("role"));
			theRole.setStations(SevenStation.fromJSONArray(data.getJSONArray("station")));
		} catch (Exception e) {
			Log.e(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
			res.setException(e);
			res.setResponseErrorMessage(e.getMessage());
		}
		res.setLoadedObject(theRole);
		return res;
	}
	
	/**
	 * Each data element wraps a role, an optional department and location, and a required station
	 * array. A bad role or station array ends the loop and keeps only the earlier roles. Unlike
	 * retrieve, that failure is only logged and is not stored on the response.
	 */
	public static SevenResponseObject<SevenRole> all(HashMap<String, Object> params) {
		SevenResponseObject<SevenRole> res = new SevenResponseObject<>();
		ArrayList<SevenRole> items = new ArrayList<>();
		try {
			String urlString = ZaldaRixAPI.getInstance().buildURL("/roles", true);
			res = ZaldaRixAPI.getInstance().load(urlString, "GET", params);
			JSONArray data = res.getRawResponseObject().getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject roleObject = data.getJSONObject(i);
				SevenRole theRole = SevenRole.fromJSONObject(roleObject.getJSONObject("role"));
				try {
					theRole.setDepartment(SevenDepartment.fromJSONObject(roleObject.getJSONObject("department")));
				} catch(Exception e) {
					Log.d(TAG, "No value for department: "+e.getMessage());
				}
				try {
					theRole.setLocation(SevenLocation.fromJSONObject(roleObject.getJSONObject("location")));
				} catch (Exception e) {
					Log.d(TAG, "no value for location: "+e.getMessage());
				}
				theRole.setStations(SevenStation.fromJSONArray(roleObject.getJSONArray("station")));
				items.add(theRole);
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to parse roles: "+e.getMessage());
			e.printStackTrace();
		}
		
		res.setLoadedObjects(items);
		return res;
	}
	
	/**
	 * A null id means POST /roles, otherwise PUT /roles/{id}. Only name, location_id,
	 * department_id and stations are sent under "role", so color, wage and skill level are not
	 * saved by this call.
	 */
	public SevenResponseObject<SevenRole> save() {
		SevenResponseObject<SevenRole> res = new SevenResponseObject<>();
		try {
			boolean isNewObject = false;
			if (getId() == null) {
				isNewObject = true;
			}
			ZaldaRixAPI api = ZaldaRixAPI.getInstance();
			String endPoint = isNewObject ? "/roles" : "/roles/" + getId();
			String urlString = api.buildURL(endPoint, true);
			
			String method = isNewObject ? "POST" : "PUT";
			JSONObject roleData = new JSONObject();
			roleData.put("name", getName());
			roleData.put("location_id", getLocationId());
			roleData.put("department_id", getDepartmentId());
			roleData.put("stations", getStationCount());
			HashMap<String, Object> postData = new HashMap<>();
			postData.put("role", roleData);
			res = api.load(urlString, method, postData);
			// The response may hold data.role as an array or as one object; the array form is
			// tried first. If both forms fail, id keeps its previous value.
			try {
				id = res.getRawResponseObject().getJSONObject("data").getJSONArray("role").getJSONObject(0).getInt("id");
			} catch (JSONException jse) {
				try {
					id = res.getRawResponseObject().getJSONObject("data").getJSONObject("role").getInt("id");
				} catch (JSONException e) {
					Log.e(TAG, "Failed to extract role id: "+e.getMessage());
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to save role: "+e.getMessage());
			e.printStackTrace();
		}
		// This role is returned as the loaded object even when the request failed; errors are
		// logged but not stored on res.
		res.setLoadedObject(this);
		return res;
	}
	
	
	/**
	 * Puts "#" in front of the stored hex, so "ff0000" parses as #ff0000. A null or malformed
	 * value makes parseColor throw, and the fixed fallback colour is returned instead.
	 */
	public int getColorValue() {
		int color;
		try {
			color =  Color.parseColor("#" + getColor());
		} catch (Exception e) {
			Log.e(TAG, "Failed to parse colour: "+getColor());
			color = Color.parseColor("#666666");
		}
		return color;
	}

	public Integer getId() {
		return this.id;
	}
	
	public void setId(Integer theId) {
		this.id = theId;
	}
	
	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getStationCount() {
		return stationCount;
	}

	public void setStationCount(Integer stationCount) {
		this.stationCount = stationCount;
	}

	public void setStations(ArrayList<SevenStation> stations) {
		this.stations = stations;
	}
	
	public ArrayList<SevenStation> getStations() {
		return this.stations;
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

	public Boolean isPrimary() {
		return primary;
	}

	public void setPrimary(Boolean primary) {
		this.primary = primary;
	}

	public SevenDepartment getDepartment() {
		return department;
	}
	
	public void setDepartment(SevenDepartment department) {
		this.department = department;
	}
	
	public SevenLocation getLocation() {
		return location;
	}
	
	public void setLocation(SevenLocation location) {
		this.location = location;
	}

	public Integer getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(Integer userRoleId) {
		this.userRoleId = userRoleId;
	}

	public Double getHourlyWage() {
		return hourlyWage;
	}

	public void setHourlyWage(Double hourlyWage) {
		this.hourlyWage = hourlyWage;
	}

	public SevenSkillLevel getSkillLevel() {
		return skillLevel;
	}

	public void setSkillLevel(SevenSkillLevel skillLevel) {
		this.skillLevel = skillLevel;
	}
}
