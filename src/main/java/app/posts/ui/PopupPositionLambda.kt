/*
 * Chooses by kind: an index lookup that returns null, a lookup whose index and item go to an
 * IndexedItemLambda, or installing source as the position provider of a PopupLayout and then
 * calling layout.n().
 */
package app.posts.ui

import androidx.compose.ui.window.PopupLayout
import app.tasks.timeline.IndexedItemLambda

class PopupPositionLambda(
val kind: Int,
val target: Any?,
val source: Any?,
) : Function1<Any?, Any?> {
override fun invoke(p1: Any?): Any? {
when (kind) {
0 -> {
val index = (p1 as Number).toInt()
(source as List<*>)[index]
target as NullResultFunction2
return null
}
1 -> {
val listId = (p1 as Number).toInt()
val item = (source as List<*>)[listId]
return (target as IndexedItemLambda).invoke(listId, item)
}
else -> {
val scope = p1 as androidx.compose.runtime.K_2
val layout = target as PopupLayout
layout.setPositionProvider(source as e2.H_2)
layout.n()
return e2.n_2()
}
}
}
}
