/*
 * Sends app events both to Amplitude and to the app's own API, tagging each with page, category,
 * label and platform. setClientKeysAndAppVersion must run first because it creates the Amplitude
 * client. initialize then records a user category and an Amplitude identity from the session.
 * Events arrive through trackEvent, either directly or through the reflective proxies from
 * createAnalyticsClient. They go to Amplitude only for privileged categories or when no category
 * is set, while every event also reaches the API, optionally echoed in an on-screen overlay.
 */
package com.zaldarix.android.lib.analytics

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.android.gms.analytics.GoogleAnalytics
import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.requests.AnalyticsRequest
import com.zaldarix.android.lib.analytics.annotations.AnalyticsEvent
import com.zaldarix.android.lib.analytics.annotations.Property
import com.zaldarix.android.lib.analytics.utils.AnalyticsOverlayLog
import com.zaldarix.android.lib.analytics.utils.enqueue
import org.json.JSONObject
import java.lang.reflect.Proxy

class Analytics(
    private val context: Context,
    private val apiClient: ZaldaRixApiClient
) {
    /**
     * Session category set by initialize. Until then it stays empty, which sends events to the
     * unauthenticated endpoint and also to Amplitude.
     */
    private var label = ""
    private var appVersion = ""
    /**
     * Sent as the Amplitude group, and 0 until initialize runs.
     */
    private var companyId = 0
    private val analyticsOverlayLog : AnalyticsOverlayLog = AnalyticsOverlayLog(context)

    /**
     * Created only in setClientKeysAndAppVersion, so any Amplitude use before that throws.
     */
    private lateinit var amplitudeClient: AmplitudeClient
    /**
     * One identity object, updated by each initialize and sent again with every Amplitude event.
     */
    private val amplitudeUserIdentity = Identify()
    private companion object {
        const val AMP_KEY_COMPANY_ID = "company_id"
        const val AMP_KEY_USER_TYPE = "user_type"
        const val AMP_KEY_USER_STATUS = "user_status"
        const val AMP_KEY_USER_ID = "user_id"

        // Category
        const val CAT_PRIVILEGED = "Privileged"
        const val CAT_EMPLOYEE = "Employee"
        const val CAT_PRIVILEGED_INACTIVE = "Privileged Inactive"
        const val CAT_EMPLOYEE_INACTIVE = "Employee Inactive"

        private const val PLATFORM = "Android"
    }

    /**
     * Builds a dynamic proxy for an interface. Calling a method annotated with AnalyticsEvent
     * tracks that event, and each argument whose parameter carries Property becomes a property
     * under that key. Unannotated parameters are dropped, and a repeated key keeps the last
     * argument. Methods without AnalyticsEvent track nothing and return null.
     */
    fun <T> createAnalyticsClient(contract: Class<T>): T {
        val eventTracker =
            Proxy.newProxyInstance(contract.classLoader, arrayOf<Class<*>>(contract)) { _, method, args ->
                method.getAnnotation(AnalyticsEvent::class.java)?.let { event ->
                    val properties = method.parameterAnnotations.mapIndexed { idx, annotations  ->
                        annotations.find { it is Property }?.let {
                            (it as Property).key to args[idx]
                        }

                    }.filterNotNull().toMap()

                    trackEvent(event.name, event.page, event.category, event.label, properties)
                }
            } as T

        return eventTracker
    }

    /**
     * Must run before initialize or trackEvent. context must be an Application because it is cast
     * for foreground tracking. A blank appVersion is left out of event properties.
     */
    fun setClientKeysAndAppVersion(amplitudeApiKey: String, gaAppTrackerResId: Int, appVersion: String = "") {
        this.appVersion = appVersion
        GoogleAnalytics.getInstance(context).newTracker(gaAppTrackerResId)
        amplitudeClient = Amplitude
            .getInstance()
            .initialize(context, amplitudeApiKey)
            .enableForegroundTracking(context as Application)
    }

    fun initialize(session: Session) {
        val user = session.user
        val isActive = session.isActive()
        val isAdmin = user.isPrivileged

        // Picks the category from activity and privilege; for example, an inactive privileged user
        // becomes Privileged Inactive.
        label = when {
            isActive && isAdmin -> CAT_PRIVILEGED
            isActive && !isAdmin -> CAT_EMPLOYEE
            !isActive && isAdmin -> CAT_PRIVILEGED_INACTIVE
            !isActive && !isAdmin -> CAT_EMPLOYEE_INACTIVE
            else -> ""
        }

        // A null identityId passes null as the Amplitude user id.
        amplitudeClient.setUserId(user.identityId?.toString())
        amplitudeUserIdentity.set(AMP_KEY_COMPANY_ID, user.companyId)
        amplitudeUserIdentity.set(AMP_KEY_USER_TYPE, user.userType.apiValue)
        amplitudeUserIdentity.set(AMP_KEY_USER_STATUS, if (user.active) "active" else "inactive")
        amplitudeUserIdentity.set(AMP_KEY_USER_ID, user.id)
        companyId = session.company.id
    }

    /**
     * Builds the base properties and lets additionalProperties override any of them; for example,
     * a page_name entry there replaces pageName. It then sends the event to Amplitude and the API.
     * The label parameter is sent only as a property, while the Amplitude check uses the session
     * category field.
     */
    fun trackEvent(
        eventName: String,
        pageName: String,
        category: String,
        label: String,
        additionalProperties: Map<String, Any?>
    ) {
        val properties = mutableMapOf<String, Any?>(
            "page_name" to pageName,
            "category" to category,
            "label" to label,
            "platform" to PLATFORM
        ).apply {
            if (appVersion.isNotBlank()) {
                put("app_version", appVersion)
            }

            putAll(additionalProperties)
        }

        // Only privileged categories, or no category before initialize, reach Amplitude. Employee
        // and Employee Inactive events skip it.
        if (arrayOf(CAT_PRIVILEGED, CAT_PRIVILEGED_INACTIVE, "").contains(this.label)) {
            val ampProperties = JSONObject(properties)
            amplitudeClient.identify(amplitudeUserIdentity)
            amplitudeClient.setGroup(AMP_KEY_COMPANY_ID, companyId)
            amplitudeClient.logEvent(eventName, ampProperties)
        }

        trackInternalEvent(AnalyticsRequest(eventName, properties))
    }

    /**
     * When the overlay is on, shows each metadata entry as "key = value" with blank lines between
     * entries; for example, a=1 and b=2 give "a = 1", a blank line, "b = 2" and a trailing
     * newline.
     */
    private fun trackInternalEvent(request: AnalyticsRequest) {
        if (isOverlayLoggingEnabled()) {
            val message: String = request.metadata.map { (key, value) ->
                "$key = $value"
            }.joinToString(
                separator = "\n\n",
                postfix = "\n"
            )
            analyticsOverlayLog.show(request.eventName, message)
        }
        // Without a session category, the unauthenticated endpoint is used.
        if (label == "")
            apiClient.apiV1.trackUnauthAnalyticsEvent(request).enqueue()
        else
            apiClient.apiV1.trackAnalyticsEvent(request).enqueue()
    }

    fun isOverlayLoggingEnabled() = analyticsOverlayLog.isEnabled()
}
