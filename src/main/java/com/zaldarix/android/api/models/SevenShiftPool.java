/*
 * Models a shift pool entry and wraps the server's shift pool endpoints through the ZaldaRixAPI
 * singleton. fromJSONObject maps one flat shift_pool record. loadShiftPoolURL, used by all and
 * requests, walks the data array: it builds each pool from its shift_pool object, then attaches
 * the bidding users, the initiating and taking users and the shift. bid, unbid, approve and deny
 * POST a single id, while getAvailableUsers and loadWarnings GET with params and return the
 * response unparsed. Every network method catches exceptions and returns a response object; if the
 * request itself throws, that is the empty one it created first.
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

public class SevenShiftPool extends SevenBase {
	private static final long serialVersionUID = 379891044282569508L;

	private static final String TAG = "### SevenShiftPool";

	/**
	 * Filled only by loadShiftPoolURL from the row's shift object; stays null after fromJSONObject
	 * alone or when that object fails to parse.
	 */
	SevenShift shift;

	SevenUser initiatingUser;

	SevenUser takingUser;

	/**
	 * Bidding users keyed by their shift pool bid id, the id that approve, deny and unbid take.
	 * Starts as an empty map, so a pool whose bids were never parsed still returns a non-null map
	 * from getShiftBids.
	 */
	HashMap<Integer, SevenUser> shiftBids  = new HashMap<Integer, SevenUser>();

	/**
	 * Mirror the flat shift_pool record: initiatingUserId and takingUserId can be null, while the
	 * others are read with getInt and are non-null after fromJSONObject.
	 */
	public Integer id, shiftId, initiatingUserId, takingUserId, offerType, offerId;

	public String comments;

	public Boolean isDeleted;

	public Integer takingShiftId;

	public Integer locationId;

	public SevenShiftPool() {
		super();
		setModelEndpoint("/shift_pool");
	}

	/**
	 * Builds a pool from one flat shift_pool object only; the nested users, shift and bids are
	 * attached by loadShiftPoolURL. Each getInt, getString and getBoolean throws JSONException
	 * when its key is missing or its value can't be converted, so one bad field fails the whole
	 * record.
	 */
	public static SevenShiftPool fromJSONObject(JSONObject shiftPoolJSON) throws JSONException {
		SevenShiftPool shiftPool = new SevenShiftPool();

		shiftPool.setId(shiftPoolJSON.getInt("id"));
		shiftPool.setShiftId(shiftPoolJSON.getInt("shift_id"));
		// JSONObject.get throws when the key is absent, and a JSON null comes back as
		// JSONObject.NULL rather than Java null. So a JSON null is checked for as well and
		// leaves the id null.
		Object initiatingId = shiftPoolJSON.get("initiating_user_id");
		shiftPool.setInitiatingUserId(initiatingId == null || JSONObject.NULL.equals(initiatingId) ? null : (Integer)initiatingId);
		Object takingId = shiftPoolJSON.get("taking_user_id");
		shiftPool.setTakingUserId(takingId == null || JSONObject.NULL.equals(takingId) ? null : (Integer)takingId);
		shiftPool.setOfferType(shiftPoolJSON.getInt("offer_type"));
		shiftPool.setOfferId(shiftPoolJSON.getInt("offer_id"));
		shiftPool.setComments(shiftPoolJSON.getString("comments"));
		// getBoolean accepts a JSON boolean or the strings "true" and "false".
		shiftPool.isDeleted = shiftPoolJSON.getBoolean("deleted");
		// Stored as an Integer, so a JSON null here leaves the field null.
		shiftPool.takingShiftId = JSONObject.NULL.equals(shiftPoolJSON.get("taking_shift_id")) ? null : shiftPoolJSON.getInt("taking_shift_id");
		// Unlike taking_shift_id, location_id must be present and numeric; a JSON null here
		// throws.
		shiftPool.locationId = shiftPoolJSON.getInt("location_id");

		return shiftPool;
	}

	/**
	 * Withdraws a bid on a shift pool
	 */
	public static SevenResponseObject<SevenShiftPool> unbid(Integer bidId) {
		// Posts the bid id as shift_pool_bid_id. If building the URL or the request throws, the
		// error is logged and the empty response created here is returned, so callers must inspect
		// the response rather than expect an exception.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();

		try {
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/unbid", true);
			HashMap<String, Object> payload = new HashMap<String, Object>();
			payload.put("shift_pool_bid_id", bidId);

			response = ZaldaRixAPI.getInstance().load(url, "POST", payload);

		} catch (Exception e) {
			Log.e(TAG, "Failed to bid on shift: " + e.getMessage());
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Places a bid on this shift pool for the given user
	 */
	public SevenResponseObject<SevenShiftPool> bid(Integer userId) {
		// Instance method that sends this pool's own id with the user id, so the pool must already
		// have an id, as pools from fromJSONObject or the list loaders do.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/bid", true);

			HashMap<String, Object> payload = new HashMap<String, Object>();
			payload.put("user_id", userId);
			payload.put("shift_pool_id", this.getId());

			response = ZaldaRixAPI.getInstance().load(url, "POST", payload);

		} catch (Exception e) {
			Log.e(TAG, "Failed to bid on shift: " + e.getMessage());
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Approves a bid on a shift pool
	 */
	public static SevenResponseObject<SevenShiftPool> approve(Integer bidId) {
		// Same request shape as deny and unbid: a single shift_pool_bid_id, which callers can take
		// from the keys of getShiftBids.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/approve", true);

			HashMap<String, Object> payload = new HashMap<String, Object>();
			payload.put("shift_pool_bid_id", bidId);

			response = ZaldaRixAPI.getInstance().load(url, "POST", payload);
		} catch (Exception e) {
			Log.e(TAG, "Failed to assign shift pool bid: " + e.getMessage());
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Denies a bid on a shift pool
	 */
	public static SevenResponseObject<SevenShiftPool> deny(Integer bidId) {
		// Differs from approve only in the endpoint; a failure is logged and the empty response
		// returned.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/deny", true);

			HashMap<String, Object> payload = new HashMap<String, Object>();
			payload.put("shift_pool_bid_id", bidId);

			response = ZaldaRixAPI.getInstance().load(url, "POST", payload);
		} catch (Exception e) {
			Log.e(TAG, "failed to declined shift pool bid: " + e.getMessage());
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Internal method that loads shift pool lists from the given endpoint
	 *
	 * data[].shift_pool
	 * data[].shift_bids
	 * data[].initiating_user
	 * data[].taking_user
	 * data[].shift
	 */
	private static SevenResponseObject<SevenShiftPool> loadShiftPoolURL(String endPoint, HashMap<String, Object> urlParams) {

		// Failures are handled at two levels. An error in a row's optional parts (bids, users,
		// shift) is logged, that part is left at its default and the pool is still kept. An error
		// in the request, the data array or a shift_pool object ends the loop, and the pools
		// parsed before it are still returned as loaded objects.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();
		ArrayList<SevenShiftPool> loadedShiftPools = new ArrayList<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL(endPoint, true);
			response = ZaldaRixAPI.getInstance().load(url, "GET", urlParams);

			// Parse the pools
			JSONArray data = response.getRawResponseObject().getJSONArray("data");

			for(int i = 0; i < data.length(); i++) {
				JSONObject shiftPoolDataJSON = data.getJSONObject(i);

				SevenShiftPool pool = SevenShiftPool.fromJSONObject(shiftPoolDataJSON.getJSONObject("shift_pool"));

				// Map bidding users by their shift pool bid id
				try {
					JSONArray bids = shiftPoolDataJSON.getJSONArray("shift_bids");
					// Users are collected in a local map that is set only after every bid parses,
					// so one failing bid leaves the pool's shiftBids as its initial empty map
					// rather than partly filled.
					HashMap<Integer,SevenUser> usersByBidId = new HashMap<Integer,SevenUser>();

					for(int b = 0; b < bids.length(); b++) {

						JSONObject bidJSON = bids.getJSONObject(b);

						SevenUser user = SevenUser.fromJSONObject(bidJSON);
						// The whole bid object is passed to SevenUser.fromJSONObject, and its
						// nested shift_pool_bid id becomes the key; a repeated bid id keeps the
						// later user.
						usersByBidId.put(bidJSON.getJSONObject("shift_pool_bid").getInt("id"), user);
					}
					pool.setShiftBids(usersByBidId);

				} catch (Exception e) {
					Log.e(TAG, "Failed to parse shift bids: " + e.getMessage());
					e.printStackTrace();
				}

				// Initiating user
				try {
					pool.setInitiatingUser(SevenUser.fromJSONObject(shiftPoolDataJSON.getJSONObject("initiating_user")));
				} catch (Exception e) {
					Log.e(TAG, "Failed to parse initiating user: " + e.getMessage());
					e.printStackTrace();
				}

				// If a user is taking the shift
				try {
					// When taking_user is absent or JSON null, getJSONObject throws, so a pool
					// nobody has taken also logs this error and keeps takingUser null.
					pool.setTakingUser(SevenUser.fromJSONObject(shiftPoolDataJSON.getJSONObject("taking_user")));
				} catch (Exception e) {
					Log.e(TAG, "Failed to parse taking user: " + e.getMessage());
					e.printStackTrace();
				}

				// Shift info
				try {
					pool.setShift(SevenShift.fromJSONObject(shiftPoolDataJSON.getJSONObject("shift")));
				} catch (Exception e) {
					Log.e(TAG, "Failed to parse shift: " + e.getMessage());
					e.printStackTrace();
				}

				loadedShiftPools.add(pool);



			}

		} catch (Exception e) {
			Log.e(TAG, "Failed: " + e.getMessage());
			e.printStackTrace();
		}

		// Runs even after a failure, so the loaded objects are always a list, possibly empty or
		// partial.
		response.setLoadedObjects(loadedShiftPools);

		return response;
	}

	/**
	 * Loads the shift pool requests
	 *
	 * data.shift_pool
	 * data.shift_bids
	 * data.initiating_user
	 * data.taking_user
	 * data.shift
	 */
	public static SevenResponseObject<SevenShiftPool> requests(HashMap<String, Object> params) {
		// Same row layout and parsing as all; only the endpoint differs.
		return SevenShiftPool.loadShiftPoolURL("/shift_pool/requests", params);
	}

	/**
	 * Loads all shift pools
	 *
	 * data.shift_pool
	 * data.shift_bids
	 * data.initiating_user
	 * data.taking_user
	 * data.shift
	 */
	public static SevenResponseObject<SevenShiftPool> all(HashMap<String, Object> params) {
		return SevenShiftPool.loadShiftPoolURL("/shift_pool", params);
	}

	/**
	 * Loads the available users for a shift pool
	 */
	public static SevenResponseObject<SevenShiftPool> getAvailableUsers(HashMap<String, Object> params) {
		// Returns the response without parsing it or setting loaded objects, so any user data has
		// to be read from the response itself. A failure is only printed, not logged under TAG.
		SevenResponseObject<SevenShiftPool> available = new SevenResponseObject<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/users", true);

			available = ZaldaRixAPI.getInstance().load(url, "GET", params);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return available;
	}

	/**
	 * Loads any warning messages for a user taking a shift in the given time range
	 */
	public static SevenResponseObject<SevenShiftPool> loadWarnings(Integer userId, Calendar startTime, Calendar endTime) {
		// start and end are sent as date-and-time strings built by DateTimeHelper, together with
		// user_id. As with getAvailableUsers, the response is returned unparsed, and a failure
		// returns the empty response created here.
		SevenResponseObject<SevenShiftPool> response = new SevenResponseObject<SevenShiftPool>();

		try {
			// Set the endpoint
			String url = ZaldaRixAPI.getInstance().buildURL("/shift_pool/warnings", true);

            HashMap<String, Object> urlParams = new HashMap<String, Object>();
            urlParams.put("start", DateTimeHelper.getDateAndTimeStringFromCalendar(startTime));
            urlParams.put("end", DateTimeHelper.getDateAndTimeStringFromCalendar(endTime));
            urlParams.put("user_id", userId);

            response = ZaldaRixAPI.getInstance().load(url, "GET", urlParams);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Overrides the base id accessors to use this class's own id field, which fromJSONObject fills
	 * and bid sends.
	 */
	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public Integer getInitiatingUserId() {
		return initiatingUserId;
	}

	public void setInitiatingUserId(Integer initiatingUserId) {
		this.initiatingUserId = initiatingUserId;
	}

	public Integer getTakingUserId() {
		return takingUserId;
	}

	public void setTakingUserId(Integer takingUserId) {
		this.takingUserId = takingUserId;
	}

	public Integer getOfferType() {
		return offerType;
	}

	public void setOfferType(Integer offerType) {
		this.offerType = offerType;
	}

	public Integer getOfferId() {
		return offerId;
	}

	public void setOfferId(Integer offerId) {
		this.offerId = offerId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public SevenShift getShift() {
		return shift;
	}

	public void setShift(SevenShift shift) {
		this.shift = shift;
	}

	public SevenUser getInitiatingUser() {
		return initiatingUser;
	}

	public void setInitiatingUser(SevenUser initiatingUser) {
		this.initiatingUser = initiatingUser;
	}

	public SevenUser getTakingUser() {
		return takingUser;
	}

	public void setTakingUser(SevenUser takingUser) {
		this.takingUser = takingUser;
	}

	public HashMap<Integer, SevenUser> getShiftBids() {
		return shiftBids;
	}

	public void setShiftBids(HashMap<Integer, SevenUser> shiftBids) {
		this.shiftBids = shiftBids;
	}

}
