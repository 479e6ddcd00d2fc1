package com.zaldarix.android.api.models

/**
 * A version update notice published on the CDN.
 */
class VersionUpdate
