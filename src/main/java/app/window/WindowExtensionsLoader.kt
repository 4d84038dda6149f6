package app.window

import app.classloading.ClassLoaderHolder
import androidx.compose.foundation.lazy.layout.A_2
import androidx.compose.runtime.j0_2

/**
 * Loads the window extensions provider class through the held class loader.
 */
internal class WindowExtensionsLoader(
    private val classpath: ClassLoaderHolder
) : () -> Class<*> {
    /**
     * Throws ClassNotFoundException if the held loader cannot find the provider class.
     */
    override fun invoke(): Class<*> {
        return classpath.classLoader
            .loadClass("androidx.window.extensions.WindowExtensionsProvider")
    }
}

/**
 * Reads the current provider function from the state and invokes it on every call.
 */
internal class TabsRowExtensionsProviderWrapper(
    private val wrappedExtensionsProvider: j0_2<() -> A_2>
) : () -> A_2 {
    /**
     * The state's value is read on every call, so a replaced provider takes effect without
     * rebuilding this wrapper.
     */
    override fun invoke(): A_2 {
        return wrappedExtensionsProvider.value()
    }
}
