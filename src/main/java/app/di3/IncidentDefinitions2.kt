/*
 * Builds one of four objects for a Koin definition, picked by the fixed kind, and resolves their
 * arguments from the scope. Kind 2 also reads one parameter supplied at resolution.
 */
package app.di3

import app.zenrovel.ZenroVelViewModel
import app.incidentreports.IncidentReportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.period.PeriodSearchSync2
import app.domain.models.PostsDataSource

/**
 * Koin definitions; [kind] selects which instance is built.
 */
class IncidentDefinitions2(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind of 3 or more, or any negative kind, builds the last type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = with(p1) { when (kind) {
    0 -> IncidentReportUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get())
    1 -> PostsDataSource(get(), get(), get())
    2 -> ZenroVelViewModel(p2.get(), get(), get())
    else -> PeriodSearchSync2(get(), get(), get(), get())
} }
}
