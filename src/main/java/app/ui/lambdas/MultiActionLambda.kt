/*
 * Runs one of three actions chosen by kind, and every branch that completes returns Unit. Kind 0
 * binds an AccountButtonGridItem button to a string-resource title, buttonState and a click
 * callback. Kind 1 appends ColorSelectionGridItems to a mutable list. Other kinds forward a sort
 * type to a callback, then set a Boolean holder to false. What payload and extra must be depends
 * on kind.
 */
package app.ui.lambdas

import androidx.compose.runtime.j0_2
import app.camera.ui2.ColorSelectionGridItem
import net.cylerel.app.account.AccountButtonGridItem
import net.cylerel.app.camera.photoeditor.PhotoEditorFragment
import net.cylerel.app.core.enums.IncidentFeedSortType
import androidx.compose.runtime.setValue

class MultiActionLambda(val kind: Int, val payload: Any?, val extra: Any?) : Function1<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(factoryArg: Any): Any? {
        when (kind) {
            0 -> {
                val item = factoryArg as AccountButtonGridItem
                val title = item.context.getString(2131953073)
                item.bindButton(
                    2131231181,
                    title,
                    true,
                    (payload as CreatePostViewModel).buttonState,
                    extra as () -> Unit
                )
            }
            1 -> {
                val list = factoryArg as MutableList<Any>
                // Example: payload [(c1, true), (c2, false)] appends two items, in that order,
                // after any already in the list. An empty payload adds nothing.
                for (pair in payload as List<Pair<Int, Boolean>>) {
                    val color = pair.first
                    val isSelected = pair.second
                    list.add(
                        ColorSelectionGridItem(
                            color,
                            isSelected,
                            (extra as PhotoEditorFragment)::onColorSelected
                        )
                    )
                }
            }
            else -> {
                val sortType = factoryArg as IncidentFeedSortType
                (payload as (IncidentFeedSortType) -> Unit)(sortType)
                (extra as j0_2<Boolean>).setValue(false)
            }
        }
        return Unit
    }
}
