/** Decompiler-made names for kotlin.jvm.functions.FunctionN (Kotlin users; Java users import the real ones). */
package functions

typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>

typealias Function3<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
