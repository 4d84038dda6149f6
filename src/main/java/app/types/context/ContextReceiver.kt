/*
 * Receiver for a context class that holds the class descriptor and its member scope. It passes
 * type to AbstractReceiver with null as the second argument.
 */
package app.types.context

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import receivers.AbstractReceiver
import scopes.MemberScope

class ContextReceiver(
    val context: ClassDescriptor,
    type: KotlinType,
    override val scope: MemberScope
) : AbstractReceiver(type, null), ActivePeriod {
    override fun toString() = "$type: Ctx { $context }"
}
