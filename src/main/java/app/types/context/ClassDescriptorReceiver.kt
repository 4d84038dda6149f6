/*
 * Wraps a class descriptor as a receiver whose type is the class's default type. Equality and
 * hashing depend only on the descriptor, so wrappers of the same class are interchangeable.
 */
package app.types.context

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorReceiver(
    override val classDescriptor: ClassDescriptor
) : ActivePeriodItem, ConfirmDismissCallback {

    val descriptorRef = classDescriptor

    override fun equals(other: Any?): Boolean {
        if (other is ClassDescriptorReceiver) {
            return classDescriptor == other.classDescriptor
        }
        return false
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{" + classDescriptor.getDefaultType() + "}"
    }

    /**
     * Recomputed from the descriptor on each access, not stored.
     */
    override val type: KotlinType
        get() = this.classDescriptor.getDefaultType()
}
