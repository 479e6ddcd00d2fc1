/*
 * Maps a logbook entry between its JSON form and a Java object, and runs the logbook requests
 * through the API singleton: listing, fetching one entry, creating or updating, and sending a
 * summary. Each request builds its URL with buildURL and sends it with load. Read requests then
 * take the entry out of the raw response's "data" member, parse it with fromJSONObject, and attach
 * the nested user, category and attachments. Each nested part is parsed in its own try block, so
 * one bad part leaves only that field unset. Failures are caught and logged, so every request
 * method returns a response object instead of throwing.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenLogbook extends SevenBase {
	private static final long serialVersionUID = -609331388133437589L;
	private static final String TAG = "### Logbook";
	
	private Integer id;
	private Integer categoryId;
	private Integer commentCount;
	private Calendar created;
	private String dateString;
	private String message;
	private Integer userId;
	private Integer locationId;
	private ArrayList<SevenAttachment> attachments;
	/**
	 * Name-to-value pairs to upload on save; toJSONObject sends only one entry of this map.
	 */
	private HashMap<String, String> saveAttachments;
	
	private SevenUser user;
	private SevenLogbookCategory category;
	
	public SevenLogbook() {
		// Registered with the base class; the request methods below build their URLs from literal
		// "/log_book" paths instead.
		setModelEndpoint("/log_book");
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	public Integer getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Integer commentCount) {
		this.commentCount = commentCount;
	}
	
	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public Calendar getCreated() {
		return created;
	}

	public void setCreated(Calendar created) {
		this.created = created;
	}
	
	public SevenUser getUser() {
		return user;
	}

	public void setUser(SevenUser user) {
		this.user = user;
	}
	
	public ArrayList<SevenAttachment> getAttachments() {
		return attachments;
	}

	public void setAttachments(ArrayList<SevenAttachment> attachments) {
		this.attachments = attachments;
	}
	
	public HashMap<String, String> getSaveAttachments() {
		return saveAttachments;
	}

	public void setSaveAttachments(HashMap<String, String> saveAttachments) {
		this.saveAttachments = saveAttachments;
	}

	public SevenLogbookCategory getCategory() {
		return category;
	}

	public void setCategory(SevenLogbookCategory category) {
		this.category = category;
	}

	/**
	 * Copies only the scalar fields of one log_book object; user, category and attachments stay
	 * null here and are filled by all and retrieve from other members. Every key read with getInt
	 * or getString must be present, or a JSONException reaches the caller. Only a bad "created" is
	 * tolerated, and it leaves created null. A null argument returns null.
	 */
	public static SevenLogbook fromJSONObject(JSONObject logbookJSON) throws JSONException {
		if (logbookJSON == null) {
			return null;
		}
		
		SevenLogbook logbook = new SevenLogbook();
		logbook.setId(logbookJSON.getInt("id"));
		logbook.setUserId(logbookJSON.getInt("user_id"));
		logbook.setLocationId(logbookJSON.getInt("location_id"));
		// parse category
		logbook.setCategoryId(logbookJSON.getInt("log_book_category_id"));
		logbook.setCommentCount(logbookJSON.getInt("log_book_comment_count"));
		logbook.setMessage(logbookJSON.getString("message"));
		logbook.setDateString(logbookJSON.getString("date"));
		// Caught locally so a missing or malformed timestamp does not discard an otherwise
		// complete entry.
		try {
			Calendar created = DateTimeHelper.getDateAndTimeCalendarFromString(logbookJSON.getString("created"), "UTC");
			logbook.setCreated(created);
		} catch (Exception e) {
			// invalid time, just leave the time empty
			Log.e(TAG, "Failed to parse date: " + e.getMessage());
			e.printStackTrace();
		}
		return logbook;
	}
	
	/**
	 * Builds the body that save sends: id, comment count and created are not written, and the id
	 * travels in the URL instead. A null field drops its key, because org.json's put removes the
	 * mapping when given null.
	 */
	public JSONObject toJSONObject() throws JSONException {
		JSONObject logbookJSON = new JSONObject();
		logbookJSON.put("location_id", getLocationId());
		logbookJSON.put("log_book_category_id", getCategoryId());
		logbookJSON.put("message", getMessage());
		logbookJSON.put("date", getDateString());
		logbookJSON.put("user_id", getUserId());
		
		// Only the first key the HashMap iterator yields is sent, nested as {"attachment": {name:
		// value}}; with two entries, either may come first. An empty map makes next() throw
		// NoSuchElementException, which save catches and logs.
		if (saveAttachments != null) {
			JSONObject uploadAttachments = new JSONObject();
			String attachmentName = saveAttachments.keySet().iterator().next();
			uploadAttachments.put(attachmentName, saveAttachments.get(attachmentName));
			logbookJSON.put("attachment", uploadAttachments);
		}
		
		return logbookJSON;
	}
	
	/**
	 * Lists entries using the caller's query parameters. It reads a response shaped as {"data":
	 * [{"log_book": {...}, "log_book_category": {...}, "user": {...}}, ...]}, where the attachment
	 * array sits inside the log_book object itself.
	 */
	public static SevenResponseObject<SevenLogbook> all(HashMap<String, Object> parameters) {
		SevenResponseObject<SevenLogbook> response = new SevenResponseObject<SevenLogbook>();
		
		try {
			String apiURL = ZaldaRixAPI.getInstance().buildURL("/log_book", true);
			response = ZaldaRixAPI.getInstance().load(apiURL, "GET", parameters);
			JSONObject responseObj = response.getRawResponseObject();
			JSONArray results = responseObj.getJSONArray("data");
			ArrayList<SevenLogbook> loadedLogbooks = new ArrayList<SevenLogbook>();
			for (int i=0; i<results.length(); i++) {
				JSONObject resultObj = results.getJSONObject(i);
				JSONObject logbookObj = resultObj.getJSONObject("log_book");
				SevenLogbook logbook = fromJSONObject(logbookObj);
				
				// If parsing throws, the entry keeps this empty list instead of a null one.
				ArrayList<SevenAttachment> attachments = new ArrayList<SevenAttachment>();
				try {
					attachments = SevenAttachment.parseFromJSONArray(logbookObj.getJSONArray("attachment"));
				} catch (Exception e) {
					Log.e(TAG, "failed to parse attachments: " + e.getMessage());
					e.printStackTrace();
				}
				logbook.setAttachments(attachments);
				
				try {
					JSONObject categoryObj = resultObj.getJSONObject("log_book_category");
					SevenLogbookCategory category = SevenLogbookCategory.fromJSONObject(categoryObj);
					logbook.setCategory(category);
				} catch (Exception e) {
					Log.e(TAG, "Failed to parse category: " + e.getMessage());
					e.printStackTrace();
				}
				
				try {
					JSONObject userObj = resultObj.getJSONObject("user");
					SevenUser user = SevenUser.fromJSONObject(userObj);
					logbook.setUser(user);
				} catch (Exception e) {
					Log.e(TAG, "failed to parse user: " + e.getMessage());
					e.printStackTrace();
				}
				
				loadedLogbooks.add(logbook);
			}
			// Reached only when the whole loop succeeds. A missing "data" member or a throwing
			// fromJSONObject jumps to the catch, so setLoadedObjects is never called and entries
			// parsed before the failure are dropped.
			response.setLoadedObjects(loadedLogbooks);
		} catch (Exception e) {
			Log.d(TAG, "Failed to parse locations: " + e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Chooses the request from id. With a null id, it sends a POST to the URL built from
	 * "/log_book"; with id 42, it sends a PUT to the URL built from "/log_book/42". The body is
	 * {"log_book": toJSONObject()}, and the response is not parsed, so after a create this
	 * object's id is still null.
	 */
	public SevenResponseObject<SevenLogbook> save() {
		SevenResponseObject<SevenLogbook> response = new SevenResponseObject<SevenLogbook>();
		// IMPORTANT: if the logbook id exists, then the existing entry is updated
		//            if not, then a new sticker needs to be created
		boolean isCreatingNewSticker = (getId() == null);
		String apiURL = "";
		String httpMethod = "PUT";
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("log_book", toJSONObject());
			
			if (isCreatingNewSticker == false) {
				apiURL = "/log_book/" + getId();
			} else {
				apiURL = "/log_book";
			}
			apiURL = ZaldaRixAPI.getInstance().buildURL(apiURL, true);
			
			if (isCreatingNewSticker) {
				httpMethod = "POST";
			}
			
			response = ZaldaRixAPI.getInstance().load(apiURL, httpMethod, params);
		} catch (Exception e) {
			Log.e(TAG, "Failed to save log book: " + e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Posts the caller's params unchanged and returns the response without parsing anything from
	 * it.
	 */
	public static SevenResponseObject<SevenLogbook> sendSummary(HashMap<String, Object> params) {
		SevenResponseObject<SevenLogbook> response = new SevenResponseObject<SevenLogbook>();
		try {
			String apiURL = ZaldaRixAPI.getInstance().buildURL("/log_book/notify_managers", true);
			response = ZaldaRixAPI.getInstance().load(apiURL, "POST", params);
		} catch (Exception e) {
			Log.e(TAG, "Failed to submit logbook: " + e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Fetches one entry and adds "deep" = 1 to the query. Unlike all, it reads user and category
	 * from "data" beside "log_book", as in {"data": {"log_book": ..., "user": ...,
	 * "log_book_category": ...}}. If load throws, the freshly created response is returned. If the
	 * log_book object fails to parse, setLoadedObject is skipped.
	 */
	public static SevenResponseObject<SevenLogbook> retrieve(Integer logbookId) {
		SevenResponseObject<SevenLogbook> response = new SevenResponseObject<SevenLogbook>();
		try {
			// A null id is concatenated as the text "null".
			String apiURL = "/log_book/" + logbookId;
			apiURL = ZaldaRixAPI.getInstance().buildURL(apiURL, true);
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("deep", 1);
			response = ZaldaRixAPI.getInstance().load(apiURL, "GET", params);
			JSONObject responseObj = response.getRawResponseObject();
			JSONObject dataObj = responseObj.getJSONObject("data");
			JSONObject logbookObj = dataObj.getJSONObject("log_book");
			SevenLogbook logbook = SevenLogbook.fromJSONObject(logbookObj);
			
			try {
				JSONObject userObj = dataObj.getJSONObject("user");
				logbook.setUser(SevenUser.fromJSONObject(userObj));
			} catch (Exception e) {
				Log.e(TAG, "failed to parse user in logbook: " + e.getMessage());
				e.printStackTrace();
			}
			
			try {
				JSONObject categoryObj = dataObj.getJSONObject("log_book_category");
				logbook.setCategory(SevenLogbookCategory.fromJSONObject(categoryObj));
			} catch (Exception e) {
				Log.e(TAG, "Failed to parse category: " + e.getMessage());
				e.printStackTrace();
			}
			
			ArrayList<SevenAttachment> attachments = new ArrayList<SevenAttachment>();
			try {
				attachments = SevenAttachment.parseFromJSONArray(logbookObj.getJSONArray("attachment"));
			} catch (Exception e) {
				Log.e(TAG, "failed to parse attachments: " + e.getMessage());
				e.printStackTrace();
			}
			logbook.setAttachments(attachments);
			
			response.setLoadedObject(logbook);
		} catch (Exception e) {
			Log.e(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
		}
		return response;
	}
}
