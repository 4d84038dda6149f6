/*
 * Builds one of four objects for a Koin definition, picked by the fixed kind. Most arguments are
 * resolved from the scope.
 */
package app.di3

import appcontext.ContextResolver
import deviceissue.DeviceIssueRepository
import app.device.ui.DevicesViewModel
import incidentflow.IxdaRoFlowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.incident.replies.ReplyTemplateRepository

/**
 * Koin definitions; [kind] selects which instance is built.
 */
class StateAndFormDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = with(p1) { when (kind) {
    0 -> DeviceIssueRepository(get(), get())
    1 -> ReplyTemplateRepository(get(), get(), get())
    // This branch takes its first argument from the resolution parameters. The application
    // argument comes from a static call on the scope rather than from get().
    2 -> IxdaRoFlowViewModel(p2.get(), ContextResolver.application(p1), get(), get())
    else -> DevicesViewModel(get())
} }
}
