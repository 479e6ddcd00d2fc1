/*
 * Keeps task session values on the device so they survive restarts. The company id is stored as an
 * int in the private shared preferences file "tasks". Every other property is turned into JSON
 * with ZaldaRixGson.apiV1 and written to its own private app file, named by the matching key.
 * Nothing is held in memory, so each get reads storage and each set writes it. Any exception while
 * reading or writing goes to Tasks.crashLogger. A failed read returns null, and a failed write is
 * only logged.
 */
package com.zaldarix.android.tasks.session

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.zaldarix.android.api.ZaldaRixGson
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.tasks.Tasks

class TaskSessionLocalSource(private val context: Context) : ITaskSessionLocalSource {

    override var companyId: Int?
        get() {
            val value = context.getSharedPreferences("tasks", Context.MODE_PRIVATE)
                .getInt(KEY_COMPANY_ID, 0)
            // Zero means unset here. The getter's default is 0 and the setter writes 0 for null,
            // so any stored value of 0 or below reads back as null. For example, setting -3 and
            // then reading it gives null.
            return if (value > 0) value else null
        }
        set(value) {
            context.getSharedPreferences("tasks", Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_COMPANY_ID, value ?: 0)
                .apply()
        }

    override var user: User?
        get() {
            // If the file was never written, openFileInput throws. So the first read of an empty
            // session logs an exception and returns null.
            return try {
                context.openFileInput(KEY_USER).use {
                    // Kotlin's String(ByteArray) decodes UTF-8, which matches the UTF-8 bytes that
                    // toByteArray produces in the setter.
                    val json = String(it.readBytes())
                    ZaldaRixGson.apiV1.fromJson(json, User::class.java)
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
                null
            }
        }
        set(value) {
            try {
                // Assigning null serializes to the JSON text null, and the getter parses that back
                // to null. Clearing a value therefore leaves the file in place instead of deleting
                // it.
                val json = ZaldaRixGson.apiV1.toJson(value)
                // MODE_PRIVATE replaces the file's contents on each write instead of appending to
                // them.
                context.openFileOutput(KEY_USER, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
            }
        }

    /**
     * Permission uses the same read and write scheme as user, kept in its own file.
     */
    override var permission: Permission?
        get() {
            return try {
                context.openFileInput(KEY_PERMISSION).use {
                    val json = String(it.readBytes())
                    ZaldaRixGson.apiV1.fromJson(json, Permission::class.java)
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
                null
            }
        }
        set(value) {
            try {
                val json = ZaldaRixGson.apiV1.toJson(value)
                context.openFileOutput(KEY_PERMISSION, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
            }
        }

    /**
     * The authorized user is stored apart from user in a separate file, so the two can hold
     * different User values at the same time.
     */
    override var authUser: User?
        get() {
            return try {
                context.openFileInput(KEY_AUTH_USER).use {
                    val json = String(it.readBytes())
                    ZaldaRixGson.apiV1.fromJson(json, User::class.java)
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
                null
            }
        }
        set(value) {
            try {
                val json = ZaldaRixGson.apiV1.toJson(value)
                context.openFileOutput(KEY_AUTH_USER, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
            }
        }

    /**
     * Location follows the same per-file JSON scheme, so a set here is visible to the next get of
     * location and to nothing else.
     */
    override var location: Location?
        get() {
            return try {
                context.openFileInput(KEY_LOCATION).use {
                    val json = String(it.readBytes())
                    ZaldaRixGson.apiV1.fromJson(json, Location::class.java)
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
                null
            }
        }
        set(value) {
            try {
                val json = ZaldaRixGson.apiV1.toJson(value)
                context.openFileOutput(KEY_LOCATION, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
            }
        }

    override var featureFlags: Map<String, Boolean>?
        get() {
            return try {
                context.openFileInput(KEY_FEATURE_FLAGS).use {
                    val json = String(it.readBytes())
                    // The TypeToken carries the Map's String and Boolean type arguments, which a
                    // plain class literal would lose to type erasure.
                    ZaldaRixGson.apiV1.fromJson<Map<String, Boolean>>(
                        json,
                        object : TypeToken<Map<String, Boolean>>() {}.type,
                    )
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
                null
            }
        }
        set(value) {
            try {
                val json = ZaldaRixGson.apiV1.toJson(value)
                context.openFileOutput(KEY_FEATURE_FLAGS, Context.MODE_PRIVATE).use {
                    it.write(json.toByteArray())
                }
            } catch (e: Exception) {
                Tasks.crashLogger.logException(e)
            }
        }

    /**
     * Each key names the preference entry or the file that holds one property. Renaming a key
     * orphans the data already stored under the old name.
     */
    private companion object {
        private const val KEY_COMPANY_ID = "company_id"
        private const val KEY_AUTH_USER = "task_session_auth_user"
        private const val KEY_USER = "task_session_user"
        private const val KEY_PERMISSION = "task_session_user_permission"
        private const val KEY_LOCATION = "task_session_location"
        private const val KEY_FEATURE_FLAGS = "task_session_feature_flags"
    }
}
