/*
 * Uses one kind code to run either a Koin builder or a composable callback. Kinds 0 to 3 cast the
 * first argument to a scope, and kinds 2 and 3 also cast the second to a parameter holder. Every
 * other kind draws into the composer passed first.
 */
package app.di3

import androidx.compose.runtime.Composer
import kotlin.Unit as UnitValue
import formpages.EmptyState
import ixdaro.IncidentCreateViewModel
import app.valnetia.FeedLoadContext
import layout.Dimensions
import telvelia.TelveLiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sensor.SensorCreator

/**
 * Koin definitions and a composable callback; [kind] selects which one runs.
 */
class MiscDefinitions : Function2<Any, Any, Any> {
    val kind: Int

    // The single-argument form always selects the composable callback.
    constructor(index: Int) {
        // The index is ignored, so kind 4 always reaches the callback branch.
        kind = 4
    }

    /**
     * The marker only separates this overload from the one-argument constructor, and the body
     * never reads it.
     */
    constructor(index: Int, marker: Byte) {
        kind = index
    }

    /**
     * The casts throw when the arguments do not match the branch that kind selects.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
    0 -> with(p1 as Scope) { FeedLoadContext(get(), get(), get()) }
    1 -> with(p1 as Scope) { SensorCreator(get(), get(), get(), get(), get(), get()) }
    2 -> with(p1 as Scope) { IncidentCreateViewModel((p2 as ParametersHolder).get(), get(), get(), get(), get(), get(), get()) }
    3 -> with(p1 as Scope) { TelveLiaViewModel((p2 as ParametersHolder).get(), get(), get()) }
    else -> run {
        // The callback ignores the second argument and returns Unit in place of a built object.
        EmptyState(Dimensions.dimension(1), p1 as Composer)
        UnitValue
    }
}
}
