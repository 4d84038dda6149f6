/** Renamed names in zc (kotlinx.coroutines.flow) for Kotlin users; Java users name the real types. */
package zc

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias i_2<T> = kotlinx.coroutines.flow.Flow<T>
