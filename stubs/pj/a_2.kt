// R8-renamed Koin (koin-core 4.0.2) name: pj.a_2 is org.koin.core.module.Module; its members
// a (indexPrimaryType) and b (eagerInstances) are handed on by the extensions below.
package pj

import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

typealias a_2 = Module

/** Module.indexPrimaryType: registers the factory under its primary type. */
fun Module.a(factory: InstanceFactory<*>) = KoinModuleAccess.indexPrimaryType(this, factory)

/** Module.eagerInstances: singles created when Koin starts. */
val Module.b: LinkedHashSet<SingleInstanceFactory<*>> get() = eagerInstances
