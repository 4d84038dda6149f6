// R8-renamed Koin (koin-core 4.0.2) name: mj.c_2 is org.koin.core.definition.Kind (Singleton, Factory, Scoped).
package mj

typealias c_2 = org.koin.core.definition.Kind
