/*
 * Each call wraps a new ScopeCallable for the same owner, descriptor and function member in a
 * LockingStorage.LazyValue tied to the context's storage.
 */
package descriptors

import members.FunctionMember
import source.SourceMember
import storage.LockingStorage

class ScopeCallableFactory(
    private val owner: ClassContext,
    private val descriptor: SourceMember,
    private val simpleFunctionBlock: FunctionMember
) : () -> Any? {
    override fun invoke(): Any? {
        val blockRegistry = owner.context.components.storage
        return LockingStorage.LazyValue(blockRegistry,ScopeCallable(owner, descriptor, simpleFunctionBlock))
    }
}
