/*
 * Holds a user's on/off permission flags, keyed by the Permission enum, where each constant
 * carries the JSON key used on the wire. fromJSONObject reads one flag per constant from a JSON
 * object and installs the resulting map through setPermissionStore. hasPermission and
 * enabledPermissionsCount answer queries against that map, and toJSONObject writes it back out
 * using the same keys. The field starts non-null, and both the setter and the getter replace a
 * null map with an empty one, so the query methods read the store without a null check.
 */
package com.zaldarix.android.api.models;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenPermission extends SevenBase {

    private static final long serialVersionUID = 3548883586023098162L;
    /**
     * Starts empty, so a fresh object reports every permission as false and a count of zero.
     */
    private HashMap<Permission, Boolean> permissionStore = new HashMap<Permission, Boolean>();

    /**
     * A null argument is replaced by an empty map, which keeps hasPermission and toJSONObject free
     * of null checks.
     */
    public void setPermissionStore(HashMap<Permission, Boolean> store) {
        this.permissionStore = store != null ? store : new HashMap<Permission, Boolean>();
    }

    public HashMap<Permission, Boolean> getPermissionStore() {
        if (this.permissionStore == null) {
            this.permissionStore = new HashMap<Permission, Boolean>();
        }
        return this.permissionStore;
    }

    /**
     * Returns false both for a permission absent from the store and for one mapped to null; only a
     * stored true gives true. For example, an empty store answers false for ROLES_MANAGE.
     */
    public Boolean hasPermission(Permission permission) {
        Boolean hasPermission = false;
        Boolean store = this.permissionStore.get(permission);
        if (store != null) {
            hasPermission = store;
        }
        return hasPermission;
    }

    /**
     * Counts only entries whose value is true, so a store holding EMPLOYEE_CREATE true,
     * EMPLOYEE_DELETE false and RUN_REPORTS true gives 2. Each value is unboxed, so the store's
     * values are expected to be non-null, as they are in a map built by fromJSONObject.
     */
    public int enabledPermissionsCount() {
        int count = 0;
        for (Boolean store : this.getPermissionStore().values()) {
            if (store) {
                count++;
            }
        }
        return count;
    }

    /**
     * Writes one entry per key present in the store, under that constant's wire key. A store built
     * by fromJSONObject holds all 21 constants, so the output then has all 21 keys, including the
     * false ones.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();
        for (Permission key : this.permissionStore.keySet()) {
            object.put(key.key, this.hasPermission(key));
        }
        return object;
    }

    /**
     * Returns null for null input. Because optBoolean defaults to false, a missing key, or a value
     * that is neither a boolean nor the string "true" or "false", becomes false. For example,
     * {"emp_c": true, "reports": "true", "sched_d": 1} gives EMPLOYEE_CREATE and RUN_REPORTS true
     * and SCHEDULE_DELETE false. A new Permission constant is read only if a matching put line is
     * added here.
     */
    public static SevenPermission fromJSONObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        SevenPermission sevenPermission = new SevenPermission();
        try {
            HashMap<Permission, Boolean> permissions = new HashMap<Permission, Boolean>();
            permissions.put(Permission.SCHEDULE_MANAGE, jsonObject.optBoolean(Permission.SCHEDULE_MANAGE.key, false));
            permissions.put(Permission.SCHEDULE_DELETE, jsonObject.optBoolean(Permission.SCHEDULE_DELETE.key, false));
            permissions.put(Permission.LABOUR_TARGETS, jsonObject.optBoolean(Permission.LABOUR_TARGETS.key, false));
            permissions.put(Permission.SALES_PROJECTIONS, jsonObject.optBoolean(Permission.SALES_PROJECTIONS.key, false));
            permissions.put(Permission.TEMPLATES, jsonObject.optBoolean(Permission.TEMPLATES.key, false));
            permissions.put(Permission.SHIFTPOOL_APPROVE_DECLINE, jsonObject.optBoolean(Permission.SHIFTPOOL_APPROVE_DECLINE.key, false));
            permissions.put(Permission.EMPLOYEE_CREATE, jsonObject.optBoolean(Permission.EMPLOYEE_CREATE.key, false));
            permissions.put(Permission.EMPLOYEE_EDIT, jsonObject.optBoolean(Permission.EMPLOYEE_EDIT.key, false));
            permissions.put(Permission.EMPLOYEE_DELETE, jsonObject.optBoolean(Permission.EMPLOYEE_DELETE.key, false));
            permissions.put(Permission.VIEW_WAGES, jsonObject.optBoolean(Permission.VIEW_WAGES.key, false));
            permissions.put(Permission.TIMEOFF_APPROVE_DECLINE_OWN, jsonObject.optBoolean(Permission.TIMEOFF_APPROVE_DECLINE_OWN.key, false));
            permissions.put(Permission.TIMEOFF_APPROVE_DECLINE, jsonObject.optBoolean(Permission.TIMEOFF_APPROVE_DECLINE.key, false));
            permissions.put(Permission.TIMEOFF_MANAGE, jsonObject.optBoolean(Permission.TIMEOFF_MANAGE.key, false));
            permissions.put(Permission.AVAILABILITY_MANAGE, jsonObject.optBoolean(Permission.AVAILABILITY_MANAGE.key, false));
            permissions.put(Permission.RUN_REPORTS, jsonObject.optBoolean(Permission.RUN_REPORTS.key, false));
            permissions.put(Permission.ROLES_MANAGE, jsonObject.optBoolean(Permission.ROLES_MANAGE.key, false));
            permissions.put(Permission.TIME_PUNCHES, jsonObject.optBoolean(Permission.TIME_PUNCHES.key, false));
            permissions.put(Permission.TIME_PUNCHES_OWN, jsonObject.optBoolean(Permission.TIME_PUNCHES_OWN.key, false));
            permissions.put(Permission.EVENT_MANAGE, jsonObject.optBoolean(Permission.EVENT_MANAGE.key, false));
            permissions.put(Permission.TASKS_MANAGE, jsonObject.optBoolean(Permission.TASKS_MANAGE.key, false));
            permissions.put(Permission.MANAGER_LOGBOOK_POSTS_DELETE, jsonObject.optBoolean(Permission.MANAGER_LOGBOOK_POSTS_DELETE.key, false));
            sevenPermission.setPermissionStore(permissions);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return sevenPermission;
    }

    /**
     * Each constant's key is the JSON field name used by both fromJSONObject and toJSONObject, so
     * changing a key changes what is read and what is written.
     */
    public enum Permission {

        SCHEDULE_MANAGE("sched_manage"),
        SCHEDULE_DELETE("sched_d"),
        LABOUR_TARGETS("labor_manage"),
        SALES_PROJECTIONS("sales_manage"),
        TEMPLATES("templates_manage"),
        SHIFTPOOL_APPROVE_DECLINE("shiftpool_approve_decline"),
        EMPLOYEE_CREATE("emp_c"),
        EMPLOYEE_EDIT("emp_e"),
        EMPLOYEE_DELETE("emp_d"),
        VIEW_WAGES("emp_labor_cost"),
        TIMEOFF_APPROVE_DECLINE_OWN("timeoff_approve_decline_own"),
        TIMEOFF_APPROVE_DECLINE("timeoff_approve_decline"),
        TIMEOFF_MANAGE("timeoff_manage"),
        AVAILABILITY_MANAGE("availability_manage"),
        RUN_REPORTS("reports"),
        ROLES_MANAGE("roles_manage"),
        TIME_PUNCHES("timepunch_crud"),
        TIME_PUNCHES_OWN("timepunch_crud_self"),
        EVENT_MANAGE("events_manage"),
        TASKS_MANAGE("tasks_manage"),
        MANAGER_LOGBOOK_POSTS_DELETE("post_d");

        private String key;

        Permission(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

    }
}
