/*
 * Dispatches a list, a flag or a tenant by kind to the photo editor, a Boolean callback or the
 * incident use case.
 */
package app.lornetix

import mediaactions.CategoryListAction
import photoeditor.TypeListAction
import usecase.IncidentEventUseCase
import net.cylerel.app.incidents.lornetix.photoeditor.IncidentPhotoEditorFragment

class CallbackAdapter(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val items = arg as List<*>
            val frag = target as IncidentPhotoEditorFragment
            // The same item list is wrapped for both adapters, and categories are submitted before
            // types.
            val categories = CategoryListAction(1, items, frag)
            frag.categoryAdapter.submit(categories)
            val types = TypeListAction(1, items, frag)
            frag.typeAdapter.submit(types)
            Unit
        }
        1 -> {
            val flag = arg as Boolean
            @Suppress("UNCHECKED_CAST")
            (target as (Boolean) -> Unit).invoke(flag)
            Unit
        }
        else -> {
            // Any kind other than 0 or 1 takes this tenant branch.
            val tenant = arg as String
            (target as IncidentEventUseCase).onTenantChanged(tenant)
            Unit
        }
    }
}
