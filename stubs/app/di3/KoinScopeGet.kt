// R8-renamed Koin (koin-core 4.0.2) member: Scope.b(class, qualifier, parameters) is
// org.koin.core.scope.Scope.get(KClass, Qualifier?, (() -> ParametersHolder)?), as the definition
// holders in app/di3 call it (p1.b(X::class, null, null) as X).
package app.di3

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

fun Scope.b(clazz: KClass<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?): Any? =
    get<Any?>(clazz, qualifier, parameters)
