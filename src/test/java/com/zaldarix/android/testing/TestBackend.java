/*
 * Starts one backend per test from the stubs/seventasks.json resource and publishes its address to
 * the app through a system property. start overwrites backend without stopping an earlier one, so
 * each start must be paired with stop, as BackendTestRunner does.
 */
package com.zaldarix.android.testing;

import java.io.IOException;
import stubs.backend.BackendStandIn;

/**
 * Holds the backend stand-in of the running test. Loaded outside Robolectric's sandbox, so the runner
 * and the test share it; the app reaches it through the "seventasks.backend" setting.
 */
public final class TestBackend {
    public static BackendStandIn backend;

    private TestBackend() {}

    static void start() throws IOException {
        // Port 0 lets the system pick a free port, so the address differs from test to test.
        backend = BackendStandIn.start("stubs/seventasks.json", 0);
        System.setProperty("seventasks.backend", backend.baseUrl());
        // Retrofit answers on the main thread only on Android's VM, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    static void stop() {
        if (backend != null) backend.stop();
        backend = null;
        System.clearProperty("seventasks.backend");
    }
}
