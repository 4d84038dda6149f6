/*
 * Builds one of four objects for a Koin definition, picked by the fixed kind. Kinds 0 and 1 fill
 * every argument from the scope, while kinds 2 and above also take one parameter.
 */
package app.di3

import devicestate.DeviceStateSyncer
import incidents.IncidentCreateViewModel
import incidents.mention.MelnoZoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tasksearch.TaskSearchViewModel

/**
 * Koin definitions; [kind] selects which instance is built.
 */
class IncidentAndTaskDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = with(p1) { when (kind) {
    0 -> MelnoZoUseCase(get(), get(), get(), get(), get(), get())
    1 -> DeviceStateSyncer(get(), get())
    // The first argument comes from the parameters supplied when the definition is resolved, not
    // from the scope. Resolving this kind without such a parameter fails.
    2 -> IncidentCreateViewModel(p2.get(), get(), get(), get(), get(), get(), get())
    else -> TaskSearchViewModel(p2.get(), get(), get(), get())
} }
}
