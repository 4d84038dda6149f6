// R8-renamed Koin (koin-core 4.0.2) name: mj.a_2(...) is the constructor of
// org.koin.core.definition.BeanDefinition (scope qualifier, primary type, qualifier, definition, kind).
package mj

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
fun a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> Any?,
    kind: Kind
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, emptyList())
