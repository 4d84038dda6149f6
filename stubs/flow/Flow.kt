/** Decompiler-made name for kotlinx.coroutines.flow.Flow (Kotlin users; Java users import the real one). */
package flow

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
