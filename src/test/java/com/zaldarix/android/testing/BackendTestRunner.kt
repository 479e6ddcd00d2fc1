/*
 * A Robolectric runner that gives each test a freshly started backend and stops it afterwards,
 * even when the test or Robolectric's own teardown throws. Robolectric normally loads classes
 * through its own class loader. The exclusions keep TestBackend, the backend package and Gson on
 * the ordinary loader, so the runner and the test see one TestBackend.backend and the same
 * JsonObject classes.
 */
package com.zaldarix.android.testing

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/** Robolectric runner that starts a fresh backend stand-in before the application of each test is created. */
class BackendTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Without these exclusions the sandbox would load its own copy of TestBackend, whose static
     * field would stay null.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.backend")
            .doNotAcquirePackage("com.google.gson")
            .doNotAcquireClass(TestBackend::class.java.name)
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        TestBackend.start()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        try {
            super.finallyAfterTest(method)
        } finally {
            TestBackend.stop()
        }
    }
}
