package descriptors

import members.FunctionMember
import source.SourceMember

class ScopeCallable(
    private val owner: ClassContext,
    private val descriptor: SourceMember,
    simpleFunctionBlock: FunctionMember
) : () -> Any? {

    /**
     * Always returns null, so a lazy value built over this yields null.
     */
    override fun invoke(): Any? {
        // Only reads the resolver cache; no value is produced.
        owner.context.components.resolverCache
        return null
    }
}
