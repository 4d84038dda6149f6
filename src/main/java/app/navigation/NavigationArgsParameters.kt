package app.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The parameters a screen resolves its view model with: its navigation args (R8's merged lambda
 * class; [kind] told the screens apart, each of which hands over its args alone).
 */
class NavigationArgsParameters(private val args: Any, private val kind: Int) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(args)
}
