// R8-renamed Koin (koin-core 4.0.2) name: sj.d_2 is org.koin.core.registry.ScopeRegistry; its
// static e and Companion (a_2) getter a() are the root scope qualifier.
package sj

import org.koin.core.qualifier.Qualifier

object d_2 {
    val e: Qualifier get() = pj.KoinModuleAccess.rootScopeQualifier()

    object a_2 {
        fun a(): Qualifier = pj.KoinModuleAccess.rootScopeQualifier()
    }
}
