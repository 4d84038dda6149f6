// R8-renamed Koin (koin-core 4.0.2) names: nj.a_2(...) builds org.koin.core.instance.FactoryInstanceFactory
// and nj.f_2(...) a SingleInstanceFactory. The trailing Int some callers pass is R8's class-merging
// marker and is not used.
package nj

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

fun a_2(definition: BeanDefinition<Any?>, @Suppress("UNUSED_PARAMETER") merged: Int = 0): FactoryInstanceFactory<Any?> =
    FactoryInstanceFactory(definition)

fun f_2(definition: BeanDefinition<Any?>, @Suppress("UNUSED_PARAMETER") merged: Int = 0): SingleInstanceFactory<Any?> =
    SingleInstanceFactory(definition)
