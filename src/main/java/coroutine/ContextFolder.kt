/*
 * Serves as the fold step that rebuilds a coroutine context element by element. It matches each
 * ReplyEntry against a shared leftover context held in contextRef and passes other elements
 * through unchanged.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextFolder(
    val contextRef: Ref.ObjectRef<CoroutineContext>,
    val copyable: Boolean

) : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
   override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
      if (element is ReplyEntry) {
         val appended = contextRef.element.get(element.key)
         if (appended == null) {
            // When there is no counterpart, the element is copied for a child only if copyable is
            // set; otherwise it is reused as is.
            return acc.plus(if (copyable) element.copyForChild() else element)
         } else {
            // Dropping the matched key from the shared ref keeps the caller from adding that
            // element a second time after the fold.
            contextRef.element = contextRef.element.minusKey(element.key)
            return acc.plus(element.mergeForChild(appended))
         }
      } else {
         return acc.plus(element)
      }
   }
}
