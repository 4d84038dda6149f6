/*
 * Substitution that only handles keys that are TypeAliasRef instances and returns null for every
 * other key.
 */
package app.types2

import kotlin.reflect.jvm.internal.impl.types.Y_2
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import typeref.TypeAliasRef

class CapturedTypeSubstitution : a0_2() {
    override fun g(key: Y_2): e0_2? {
        val captured = key as? TypeAliasRef ?: return null

        // When b().b() is true, a new g0_2 is built from b()'s type; otherwise b() is returned as
        // it is.
        return if (captured.b().b()) {
            g0_2(3, captured.b().type)
        } else {
            captured.b()
        }
    }
}
