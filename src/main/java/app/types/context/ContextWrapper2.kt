/*
 * Receiver that stores its descriptor as a ForceResetState. The cast runs at construction, so any
 * other descriptor throws ClassCastException there.
 */
package app.types.context

import descriptors.ContentDataSourceContract
import impl.ForceResetState
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import receivers.AbstractReceiver
import scopes.MemberScope

class ContextWrapper2(
    descriptor: ContentDataSourceContract,
    type: KotlinType,
    override val scope: MemberScope,
    extraInfo: ActivePeriodItem?
) : AbstractReceiver(type, extraInfo), ActivePeriod {

    /**
     * Keeps only the cast view of descriptor; the parameter itself is not stored.
     */
    val context = descriptor as ForceResetState

    override fun toString(): String = "Cxt { $context }"
}
