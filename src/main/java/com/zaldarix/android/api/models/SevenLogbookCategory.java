/*
 * Holds one logbook category and loads the full category list. fromJSONObject copies the fields
 * and turns the field_type text into an enum constant through SevenEnumHelper. all fetches the
 * list and unwraps each element's "log_book_category" member before handing it to fromJSONObject.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.enums.SevenEnumHelper;
import com.zaldarix.android.api.enums.SevenLogbookCategoryType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenLogbookCategory extends SevenBase {
	private static final long serialVersionUID = -1774136321611293890L;
	private static final String TAG = "### LogbookCategory";
	
	private Integer id;
	private String name;
	private String fieldType;
	/**
	 * Derived from fieldType during parsing; the two setters do not keep each other in step.
	 */
	private SevenLogbookCategoryType fieldTypeConstant;
	private Boolean required;
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public SevenLogbookCategoryType getFieldTypeConstant() {
		return fieldTypeConstant;
	}

	public void setFieldTypeConstant(SevenLogbookCategoryType fieldTypeConstant) {
		this.fieldTypeConstant = fieldTypeConstant;
	}

	public Boolean getRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * All four keys must be present. getBoolean accepts a JSON boolean or the strings "true" and
	 * "false"; anything else throws a JSONException to the caller. A null argument returns null.
	 */
	public static SevenLogbookCategory fromJSONObject(JSONObject categoryObj) throws JSONException {
		if (categoryObj == null) {
			return null;
		}
		
		SevenLogbookCategory category = new SevenLogbookCategory();
		category.setId(categoryObj.getInt("id"));
		category.setName(categoryObj.getString("name"));
		category.setFieldType(categoryObj.getString("field_type"));
		category.setFieldTypeConstant(SevenEnumHelper.logbookCategoryStringToType(category.getFieldType()));
		category.setRequired(categoryObj.getBoolean("required"));
		return category;
	}
	
	public static SevenResponseObject<SevenLogbookCategory> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenLogbookCategory> response = new SevenResponseObject<SevenLogbookCategory>();
		
		ArrayList<SevenLogbookCategory> loadedObjects = new ArrayList<SevenLogbookCategory>();
		try {
			String apiURL = ZaldaRixAPI.getInstance().buildURL("/log_book_categories", true);
			response = ZaldaRixAPI.getInstance().load(apiURL, "GET", parameters);
			JSONObject responseObj = response.getRawResponseObject();
			JSONArray results = responseObj.getJSONArray("data");
			for (int i=0; i<results.length(); i++) {
				JSONObject categoryObj = results.getJSONObject(i);
				categoryObj = categoryObj.getJSONObject("log_book_category");
				SevenLogbookCategory category = SevenLogbookCategory.fromJSONObject(categoryObj);
				loadedObjects.add(category);
			}
		} catch (Exception e) {
			Log.d(TAG, "Failed to parse categories: " + e.getMessage());
			e.printStackTrace();
		}
		// Called after the catch, so entries parsed before a failure are still set, and a failed
		// request yields an empty list.
		response.setLoadedObjects(loadedObjects);
		return response;
	}
}
