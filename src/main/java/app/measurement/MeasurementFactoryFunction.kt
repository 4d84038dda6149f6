/*
 * Acts as a one-argument function whose behaviour is picked by kind. Kind 0 uses receiver as a
 * Context and wraps that context's platform MeasurementManager in a MeasurementManagerImpl. Any
 * other kind tests a Method and returns a Boolean.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import app.reflect.ForceResetViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class MeasurementFactoryFunction(
    private val receiver: Any?,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                input as Context
                val context = receiver as Context
                val measurementManager = MeasurementManager.get(context)
                return MeasurementManagerImpl(measurementManager)
            }
            else -> {
                // True only for a non-synthetic method that is not values() or valueOf(String) on
                // an enum receiver type; on a non-enum type, any non-synthetic method passes.
                val method = input as Method
                return !input.isSynthetic &&
                        (
                                (receiver as ForceResetViewModel).type.isEnum &&
                                        (
                                                (method.name == "values" && method.parameterTypes.isEmpty()) ||
                                                        (method.name == "valueOf" && method.parameterTypes.contentEquals(arrayOf<Class<*>>(String::class.java)))
                                                )
                                ).not()
            }
        }
    }

}
