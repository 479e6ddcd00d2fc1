/*
 * Account-linking activity whose only addition is supplying the injected client's v2 API through
 * getApiClient.
 */
package com.zaldarix.android.seventasks.login

import com.zaldarix.android.api.ZaldaRixApi2
import com.zaldarix.android.api.ZaldaRixApiClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SevenTasksLinkAccountActivity : Hilt_SevenTasksLinkAccountActivity() {

    @Inject
    lateinit var apiClient: ZaldaRixApiClient

    override fun getApiClient(): ZaldaRixApi2 = apiClient.apiV2
}
