/*
 * Builds one of three objects for a Koin definition, picked by the fixed kind, and resolves every
 * constructor argument from the scope.
 */
package app.di3

import app.forms.domain.FormSources
import media.LocalMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pendingevents.PendingEventsViewModel

/**
 * Koin definitions; [kind] selects which instance is built.
 */
class FactoryDefinitions2(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds 0 and 1 select their own types, and any other value, negative ones included, falls
     * through to the last type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = with(p1) { when (kind) {
    0 -> LocalMediaRepository(get(), get(), get(), get())
    1 -> FormSources(get(), get(), get())
    else -> PendingEventsViewModel(get(), get())
} }
}
