/*
 * Gathers the callable members for one name in a ClassContext, starting with the field of that
 * name if present and then the non-declared members. Annotation classes get the plain list, and
 * all others get it after signature enhancement.
 */
package descriptors

import declarations.CallableMember
import declarations.DeclarationKind
import naming.MemberName
import resolve.DeclarationUtils
import util.CollectionUtils

class MemberNameCollector(private val scope: ClassContext) :
    (MemberName) -> Any? {
    override fun invoke(name: MemberName): Any? {
        val result = ArrayList<CallableMember>()
        CollectionUtils.addIfNotNull(result, scope.fieldByName.invoke(name))
        scope.addNonDeclaredMembers(name, result)
        return if (DeclarationUtils.isOfKind(scope.ownerDeclaration(), DeclarationKind.ANNOTATION_CLASS))
            result.toList()
        else
            scope.context.components.signatureEnhancer.enhance(scope.context, result).toList()
    }
}
