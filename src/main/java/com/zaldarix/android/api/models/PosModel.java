/*
 * Models a point-of-sale option as a key and a display name, and loads the full list from the /pos
 * endpoint. fromJSONObject stores the JSON "id" field as key, and all() builds one model for each
 * element of the reply's "data" array.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosModel extends SevenBase {

    private static final long serialVersionUID = -6134100620888314746L;
    private static final String TAG = PosModel.class.getSimpleName();

    public String key;
    public String name;

    private PosModel() {}

    private PosModel(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static PosModel fromJSONObject(JSONObject object) throws JSONException {
        PosModel pos = new PosModel();

        pos.key = object.getString("id");
        pos.name = object.getString("name");

        return pos;
    }

    /**
     * Any error, in the request or in any element, is logged and ends the loop. The list is set
     * only after every element parses, so on failure the returned object carries no loaded list.
     */
    public static SevenResponseObject<PosModel> all() {
        ZaldaRixAPI api = ZaldaRixAPI.getInstance();
        String url = api.buildURL("/pos", true);
        SevenResponseObject<PosModel> responseObject = new SevenResponseObject<>();

        try {
            responseObject = api.load(url, "GET", null);
            JSONArray jsonArray = responseObject.getRawResponseObject().getJSONArray("data");
            ArrayList<PosModel> posValues = new ArrayList<>();

            for(int i = 0; i < jsonArray.length(); i++)
                posValues.add(PosModel.fromJSONObject(jsonArray.getJSONObject(i)));

            responseObject.setLoadedObjects(posValues);
        } catch (Exception e) {
            Log.d(TAG, "Failed to get list of POS: " + e.getMessage());
        }

        return responseObject;
    }
}
