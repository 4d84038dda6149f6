package parameters

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The Koin parameters of a screen's view model (kind 3: the task filter's, TasksFilterRoute): its
 * arguments.
 */
class TasksFilterParameters(private val args: Any?, private val kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(args)
}
