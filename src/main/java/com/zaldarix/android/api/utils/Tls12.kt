package com.zaldarix.android.api.utils

import android.content.Context
import com.google.android.gms.security.ProviderInstaller
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Brings the device's security provider up to date through Google Play services, so TLS 1.2 and
 * newer work with current ciphers. A failure (e.g. no Play services) goes to exceptionHandler and
 * the platform provider stays in use.
 */
fun Context.installTls12(exceptionHandler: (Throwable) -> Unit) {
    try {
        ProviderInstaller.installIfNeeded(this)
    } catch (e: Exception) {
        exceptionHandler(e)
    }
}

/**
 * Limits HTTPS connections to TLS 1.2 and 1.3; plain HTTP stays allowed.
 */
@Suppress("UNUSED_PARAMETER")
fun OkHttpClient.Builder.enableTls12(context: Context): OkHttpClient.Builder {
    val tls12 = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
        .tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2)
        .build()
    return connectionSpecs(listOf(tls12, ConnectionSpec.CLEARTEXT))
}
