/*
 * Models feedback on one shift, sends edits for it and fetches recent entries through the
 * ZaldaRixAPI singleton. fromJSONObject builds an entry from its id and nested shift. Rating and
 * comments start unset, and the caller fills them in before calling submit. Both submit and
 * dismiss go through one PUT to /shift_feedback/{id} and differ only in the body they send.
 * getShiftFeedbacks issues a GET, parses the raw "data" array into entries and attaches them to
 * the response.
 */
package com.zaldarix.android.api.models

import android.util.Log
import com.zaldarix.android.api.ZaldaRixAPI
import com.zaldarix.android.api.enums.ShiftFeedbackRating
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

data class SevenShiftFeedback (

    val id: Int,

    val shift: SevenShift

) : Serializable {

    /**
     * Rating and comments are declared in the body, so the data class leaves them out of equals,
     * hashCode, copy and toString.
     */
    var rating: ShiftFeedbackRating = ShiftFeedbackRating.UNKNOWN

    var comments = ""

    @Throws(Exception::class)
    fun submit(): SevenResponseObject<Void> {

        // The server receives the enum's apiValue, not its Kotlin name.
        val params = hashMapOf<String, Any>(
            "rating"        to rating.apiValue,
            "comments"      to comments
        )

        return editShiftFeedback(this.id, params)
    }

    @Throws(Exception::class)
    fun dismiss(): SevenResponseObject<Void> {

        // Only the dismissed flag is sent, and the current rating and comments are not included.
        val params = hashMapOf<String, Any>(
            "dismissed" to true
        )

        return editShiftFeedback(this.id, params)
    }

    @Throws(Exception::class)
    private fun editShiftFeedback(feedbackId: Int, params: HashMap<String, Any>): SevenResponseObject<Void> {

        val api = ZaldaRixAPI.getInstance()
        val url = api.buildURL("/shift_feedback/$feedbackId", true)

        return api.load(url, "PUT", params)
    }

    companion object {

        const val TAG = "SevenShiftFeedback"

        @Throws(JSONException::class)
        fun fromJSONObject(jsonShiftFeedback: JSONObject): SevenShiftFeedback {
            // getInt and getJSONObject throw JSONException when "id" or "shift" is missing.
            val id = jsonShiftFeedback.getInt("id")
            val shift = SevenShift.fromJSONObject(jsonShiftFeedback.getJSONObject("shift"))

            return SevenShiftFeedback(id,shift)
        }

        /**
         * Retrieves recent shift feedback entries for a user.
         *
         * @param userId
         */
        fun getShiftFeedbacks(userId: Int): SevenResponseObject<SevenShiftFeedback> {
            // Starting from an empty response lets the caller receive an object even when load
            // throws.
            var feedbackResponse = SevenResponseObject<SevenShiftFeedback>()
            try {
                val api = ZaldaRixAPI.getInstance()
                val url = api.buildURL("/shift_feedback/get_recent", true)

                feedbackResponse =  api.load(url, "GET", hashMapOf<String, Any>("user_id" to userId))

                val feedbacks = arrayListOf<SevenShiftFeedback>()
                val jsonFeedbacks = feedbackResponse.rawResponseObject.getJSONArray("data")

                for (i in 0 until jsonFeedbacks.length()) {
                    feedbacks.add(fromJSONObject(jsonFeedbacks.getJSONObject(i)))
                }

                feedbackResponse.setLoadedObjects(feedbacks)

            } catch (e: JSONException) {
                // JSONException is caught before the general Exception so parse failures are
                // logged apart from fetch failures. In either case the method returns instead of
                // throwing: after a fetch failure it returns the empty initial response, and after
                // a parse failure it returns the loaded response without any objects set.
                Log.d(TAG, "Failed to parse shift feedbacks: " + e.message)
            } catch (e: Exception) {
                Log.d(TAG, "Failed to fetch shift feedbacks: " + e.message)
            }

            return feedbackResponse
        }


    }
}
