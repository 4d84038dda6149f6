/*
 * Resolves the LifecycleOwner composition local once, at object initialisation. It looks up the
 * platform's getter by reflection and uses it when the getter exists and is not deprecated.
 * Otherwise it creates a static local whose default throws when no owner is provided.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LocalLifecycleOwnerHolder {
    // Reuses the platform's composition local unless it is missing or deprecated
    @JvmField
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = run {
        // Any reflection failure, such as a missing class or method or an invocation error,
        // becomes null through getOrNull and selects the fallback.
        val function = runCatching {
            val method = LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
            if (method.annotations.none { it is Deprecated }) {
                // as? yields null for an unexpected type, which also selects the fallback.
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            } else {
                null
            }
        }.getOrNull()
        function
            ?: staticCompositionLocalOf<LifecycleOwner> { throw IllegalStateException("No LifecycleOwner provided") }
    }
}
