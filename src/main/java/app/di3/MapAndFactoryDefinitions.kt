/*
 * Builds one of four objects for a Koin definition, picked by the fixed kind. Only the last type
 * reads a parameter supplied at resolution.
 */
package app.di3

import app.forms.domain.CompletedFormsUseCase
import net.cylerel.app.things.map.ThingsMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.IncidentRepository
import app.alnemex.AlneMexFetcher

/**
 * Koin definitions; [kind] selects which instance is built.
 */
class MapAndFactoryDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each branch except the last resolves every argument from the scope. Values from 3 upward,
     * and negative values, all reach the last branch.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = with(p1) { when (kind) {
    0 -> AlneMexFetcher(get(), get())
    1 -> CompletedFormsUseCase(get(), get())
    2 -> IncidentRepository(get(), get())
    else -> ThingsMapViewModel(p2.get(), get(), get())
} }
}
