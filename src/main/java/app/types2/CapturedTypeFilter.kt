/*
 * Predicate that is true only when a type's L0() result is a TypeAliasRef.
 */
package app.types2

import kotlin.reflect.jvm.internal.impl.types.o0_2
import typeref.TypeAliasRef

object CapturedTypeFilter : Function1<o0_2, Boolean> {
    override fun invoke(type: o0_2): Boolean {
        return type.L0() is TypeAliasRef
    }
}
