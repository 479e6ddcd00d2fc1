/*
 * Rewrites each request's scheme, host and port from the override while keeping its path and
 * query. The override field is volatile and read once per request, so setters on other threads
 * take effect on the next request. A value that does not parse as a URL leaves requests untouched.
 */
package com.zaldarix.android.api.okhttp.interceptors;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the host of an override base URL (scheme, host and port; the path is
 * kept) while one is set. The JVM system property "seventasks.backend" (e.g.
 * "http://127.0.0.1:8080") gives the default override, so runs and tests can point the app at a
 * local backend; without it the clients keep their own hosts.
 */
public class HostInterceptor implements Interceptor {

    public static final String BACKEND_PROPERTY = "seventasks.backend";

    /**
     * The default override is read once, when the interceptor is created.
     */
    private volatile String hostOverride = defaultHostOverride();

    public String getHostOverride() {
        return hostOverride;
    }

    /**
     * Passing null turns off rewriting even if the system property is set, until clearHostOverride
     * is called.
     */
    public void setHostOverride(String hostOverride) {
        this.hostOverride = hostOverride;
    }

    /**
     * Drops an override set by setHostOverride; the "seventasks.backend" property, if set, stays.
     */
    public void clearHostOverride() {
        // Reads the system property again, so the property's current value is used.
        hostOverride = defaultHostOverride();
    }

    private static String defaultHostOverride() {
        String backend = System.getProperty(BACKEND_PROPERTY);
        // An empty property counts as unset.
        return backend == null || backend.isEmpty() ? null : backend;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The field is copied into a local once, so one request never sees two different values.
        String override = hostOverride;
        // Text that HttpUrl cannot parse gives null, and the request then goes out unchanged.
        HttpUrl base = override == null ? null : HttpUrl.parse(override);
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
