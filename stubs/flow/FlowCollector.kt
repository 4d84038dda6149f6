/** Decompiler-made name for kotlinx.coroutines.flow.FlowCollector (Kotlin users). */
package flow

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
