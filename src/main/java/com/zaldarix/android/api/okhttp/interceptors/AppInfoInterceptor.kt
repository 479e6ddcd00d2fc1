/*
 * Works out the app version strings and an app name once, at construction, from the package's own
 * PackageInfo. It then stamps these values, plus the OS version, as headers on every request it
 * intercepts. A missing package leaves the version parts empty instead of failing.
 */
package com.zaldarix.android.api.okhttp.interceptors

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class AppInfoInterceptor(context: Context) : Interceptor {

    private val packageInfo: PackageInfo?
    private val applicationVersionString: String
    private val appBuildVersion: String
    private val appName: String

    init {
        // A NameNotFoundException yields null, so every value derived below falls back to an empty
        // string.
        packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }

        val versionCode = packageInfo?.versionCode?.toString().orEmpty()
        // For example, OS release 13 and version code 512 give "and-13-512". Without package info,
        // the string ends in "and-13-".
        applicationVersionString = "and-${Build.VERSION.RELEASE}-$versionCode"
        appBuildVersion = when {
            // From API 28 the long version code is used; older releases only offer the int
            // versionCode.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> packageInfo?.longVersionCode?.toString() ?: ""
            else -> packageInfo?.versionCode?.toString() ?: ""
        }

        // When package info is missing this is empty. An empty name fails every prefix test and
        // takes the else branch, so the app name is also empty.
        val packageName = packageInfo?.packageName.orEmpty()
        // More specific package prefixes must come first, since every variant also starts with
        // "com.zaldarix.android".
        appName = when {
            packageName.startsWith("com.zaldarix.android.sevenpunches") -> "7punches"
            packageName.startsWith("com.zaldarix.android.seventasks") -> "7tasks"
            packageName.startsWith("com.zaldarix.android") -> "7shifts"
            else -> packageName
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader(HEADER_APP_INFO, applicationVersionString)
            .addHeader("X-PLATFORM", "android")
            .addHeader(HEADER_OS_VERSION, Build.VERSION.RELEASE)
            .addHeader(HEADER_APP_BUILD_VERSION, appBuildVersion)
            .addHeader(HEADER_APP_NAME, appName)
            .build()

        return chain.proceed(request)
    }

    private companion object {
        private const val HEADER_APP_INFO = "X-App-Info"
        private const val HEADER_OS_VERSION = "X-OS-VERSION"
        private const val HEADER_APP_BUILD_VERSION = "X-APP-BUILD-VERSION"
        private const val HEADER_APP_NAME = "X-APP-NAME"
    }
}
