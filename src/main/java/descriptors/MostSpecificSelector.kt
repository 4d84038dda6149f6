/*
 * Identity mapping over CallableMember, shared through one instance, that returns each member
 * unchanged.
 */
package descriptors

import declarations.CallableMember

class MostSpecificSelector : (CallableMember) -> CallableMember {
    override fun invoke(it: CallableMember): CallableMember {
        return it
    }

    companion object {
        val instance = MostSpecificSelector()
    }
}
