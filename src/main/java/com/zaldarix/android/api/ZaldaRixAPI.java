package com.zaldarix.android.api;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.zaldarix.android.api.models.AuthorizedUser;
import com.zaldarix.android.api.models.SevenResponseObject;
import com.zaldarix.android.api.models.SevenUser;
import com.zaldarix.android.api.utils.ConnectionHelper;

import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This singleton handles the interfacing with the REST API
 */
public class ZaldaRixAPI {

    private static final String TAG = "### ZaldaRixAPI";

    private static final String developmentApiHostName = "https://api.demo-host.example";
    private static final String developmentWebHostName = "https://app.demo-host.example";
    private static final String productionApiHostName = "https://api.prod-host.example";
    private static final String productionWebHostName = "https://app.prod-host.example";

    private static final String apiRoot = "/v1";

    private OkHttpClient client;

    /**
     * Endpoints are set from the production flag, which is true at this point.
     */
    private ZaldaRixAPI(OkHttpClient client) {
        setEndpoints();
        this.client = client;
    }

    private static ZaldaRixAPI instance;

    /**
     * Only the first call has effect; later clients are ignored until the instance is reset.
     */
    public static void initialize(OkHttpClient client) {
        if (instance == null) {
            instance = new ZaldaRixAPI(client);
        }
    }

    /**
     * used to get an instance of the API
     *
     * @return ZaldaRixApi
     */
    public static ZaldaRixAPI getInstance() {
        // initialize must run before any caller reaches this.
        if (instance == null) throw new IllegalStateException("ZaldaRixAPI has not been initialized");
        return instance;
    }

    /***
     * A set of endpoints for either production or development
     * production will be used unless explicitly toggled off
     */
    private String apiHostName = "";
    private String webHostName = "";

    private void setEndpoints() {
        // Overwrites any custom url set earlier, so setProduction also clears it.
        apiHostName = (production) ? productionApiHostName : developmentApiHostName;
        webHostName = (production) ? productionWebHostName : developmentWebHostName;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /***
     * Flags offering customization of endpoints per use ie: debugging and development
     * production is used by default
     */
    private boolean production = true;

    /**
     * A null production flag throws when unboxed into the primitive flag.
     */
    public void setProduction(Boolean production) {
        this.production = production;
        setEndpoints();
    }

    /**
     * Storage for the legacy model of the currently logged in user
     */

    public void setLegacyAuthorizedUser(SevenUser authorizedUser) {
        this.legacyAuthorizedUser = authorizedUser;
    }

    public SevenUser getLegacyAuthorizedUser() {
        return this.legacyAuthorizedUser;
    }

    private SevenUser legacyAuthorizedUser;

    /**
     * Storage for the currently logged in user
     */

    public void setAuthorizedUser(AuthorizedUser authorizedUser) {
        this.authorizedUser = authorizedUser;
    }

    public AuthorizedUser getAuthorizedUser() {
        return this.authorizedUser;
    }

    private AuthorizedUser authorizedUser;

    /**
     * allows environments using an api proxy server to operate
     */
    public void setCustomApiUrl(String customApiUrl) {

        // Null selects the development hosts whatever the production flag says; use
        // clearCustomApiUrl to return to the flag's hosts.
        if (customApiUrl == null) {
            this.apiHostName = developmentApiHostName;
            this.webHostName = developmentWebHostName;
        } else {
            this.apiHostName = customApiUrl + "/api"; // assumes the api is served under /api on the same host
            this.webHostName = customApiUrl;
        }

    }

    public void clearCustomApiUrl() {
        setEndpoints();
    }

    /**
     * builds the prefix for the url being sent to the api
     *
     * @param extension  this is the path being requested
     * @param isApiCall  this will either return the api prefix or the web app prefix
     * @return the request url
     */
    public String buildURL(String extension, boolean isApiCall) {

        String baseUrl = webHostName;

        if (isApiCall) {
            // Example: extension "/users" becomes apiHostName + "/v1/users".
            baseUrl = apiHostName + apiRoot;
        }

        // The extension is appended as is, so it should start with "/".
        return baseUrl + extension;
    }

    /**
     * converts a map to a JSONObject so it can be ready for POST or PUT
     *
     * @param params HashMap containing any level of strings, integers or arrays of these
     */
    protected JSONObject hashToJSONObject(HashMap<String, Object> params) throws JSONException {

        JSONObject jsonParamMap = new JSONObject();

        // Throws NullPointerException when params is null, so POST and PUT need a map.
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof ArrayList) {
                JSONArray array = new JSONArray();
                // Only ArrayList values become arrays; other collections go in as single values.
                for (Object o : (ArrayList) value) {
                    array.put(o);
                }
                jsonParamMap.put(key, array);
            } else {
                jsonParamMap.put(key, params.get(key));
            }
        }

        return jsonParamMap;
    }

    /**
     * Flattens arguments from a map to a url friendly format to be attached to GET or DELETE calls
     *
     * @param params HashMap containing any level of strings, integers or arrays of these
     */
    private String hashToURLParameters(HashMap<String, Object> params) {

        // Always starts with "?", so an empty or null map yields a bare "?".
        String url = "?";

        if (params != null) {

            int pos = 0;

            for (String key : params.keySet()) {

                try {
                    // A null value throws here and is caught, so that key is dropped but its "&"
                    // is still added.
                    url += URLEncoder.encode(key, "utf-8") + "=" + URLEncoder.encode(params.get(key).toString(), "utf-8");
                } catch (Exception e) {
                    Log.e(TAG, "Failed to encode parameter: " + e.getMessage());
                    e.printStackTrace();
                }

                pos++;

                // Adds "&" between pairs but not after the last one.
                if (pos != params.size()) {
                    url += "&";
                }
            }
        }

        return url;
    }

    /**
     * The path must be a full url such as one from buildURL, because parameters are appended to it
     * directly.
     */
    public <T> SevenResponseObject<T> load(String path, String method, HashMap<String, Object> params) throws Exception {

        if (!production) Log.d(TAG, "Loading: " + method + " " + path);

        MediaType JSON;

        Request.Builder requestBuilder = new Request.Builder();

        Response response;
        SevenResponseObject<T> responseObject;

        JSON = MediaType.parse("application/json; charset=utf-8");

        // GET and DELETE carry their parameters in the url, POST and PUT in a json body
        switch (method.toUpperCase()) {
            case "POST":
                requestBuilder.post(RequestBody.create(JSON, hashToJSONObject(params).toString()));
                break;
            case "PUT":
                requestBuilder.put(RequestBody.create(JSON, hashToJSONObject(params).toString()));
                break;
            case "GET":
                path += hashToURLParameters(params);
                requestBuilder.get();
                break;
            case "DELETE":
                path += hashToURLParameters(params);
                requestBuilder.delete();
                break;
            default:
                throw new InvalidParameterException("Could not resolve method");
        }

        Request request = requestBuilder.url(path).build();

        // Network failures propagate as exceptions from execute; the response is never closed
        // here.
        response = FirebasePerfOkHttpClient.execute(client.newCall(request));

        responseObject = new SevenResponseObject<>();
        responseObject.setResponseCode(response.code());
        // The body can be read only once, so the raw string is stored for the later extractors.
        responseObject.setRawResponseString(response.body().string());
        responseObject.setIsSuccess(ConnectionHelper.isSuccessResponse(responseObject));
        responseObject.setOffset(ConnectionHelper.extractOffsetFromResponse(responseObject));
        responseObject.setLimit(ConnectionHelper.extractLimitFromResponse(responseObject));
        responseObject.setResponseErrorMessage(ConnectionHelper.extractMessageFromResponse(responseObject));

        // Attach additional information of the page
        JSONObject responseJson = responseObject.getRawResponseObject();

        // Limit precedence is the request's limit, then the response's, then 20; it replaces the
        // value set just above.
        Integer limit = 20;
        if ((params != null) && (params.containsKey("limit"))) {
            // A non-Integer limit in params throws ClassCastException.
            limit = (Integer) params.get("limit");
        } else if ((responseJson != null) && (responseJson.has("limit"))) {
            limit = responseJson.getInt("limit");
        }
        responseObject.setLimit(limit);

        // Offset follows the same precedence with a default of 0, replacing the extracted value.
        Integer offset = 0;
        if ((params != null) && (params.containsKey("offset"))) {
            offset = (Integer) params.get("offset");
        } else if ((responseJson != null) && (responseJson.has("offset"))) {
            offset = responseJson.getInt("offset");
        }
        responseObject.setOffset(offset);

        return responseObject;
    }

}
