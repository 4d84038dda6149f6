/*
 * Combines coroutine contexts for new or resumed coroutines, merging ReplyEntry elements by key
 * instead of simply overwriting them. It also adds a default dispatcher when a scope's combined
 * context has no interceptor. Finally, it walks continuation frames to find a CreateTagUiState
 * caller whose thread context must be updated.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import scheduler.DefaultDispatcher

public fun mergeContexts(
    context: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
   // Each scan folds the whole context and is true if any element is a ReplyEntry.
   val hasCopyableElements: Boolean = context.fold(false) { result, element -> result || element is ReplyEntry }
   val appendHasCopyableElements: Boolean = appendContext.fold(false) { result, element -> result || element is ReplyEntry }
   if (!hasCopyableElements && !appendHasCopyableElements) {
      // With no ReplyEntry on either side, plain plus suffices, and appendContext's elements
      // replace same-key ones.
      return context.plus(appendContext)
   } else {
      // The leftover context starts as all of appendContext. ContextFolder removes each ReplyEntry
      // key it merges, so what remains has no ReplyEntry counterpart in context.
      val leftoverContext = Ref.ObjectRef<CoroutineContext>()
      leftoverContext.element = appendContext
      // isNewCoroutine decides whether unmatched ReplyEntry elements from context are copied for
      // the child.
      val folded: CoroutineContext = context.fold<CoroutineContext>(
         EmptyCoroutineContext,
         ContextFolder(leftoverContext, isNewCoroutine)
      )
      if (appendHasCopyableElements) {
         // Elements left over from the appended context still get copied for the new coroutine
         leftoverContext.element = leftoverContext.element.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is ReplyEntry) result.plus(element.copyForChild()) else result.plus(element)
         }
      }

      // Leftovers are added last, so they override any same-key element already in folded.
      return folded.plus(leftoverContext.element)
   }
}

public fun CoroutineScope.scopeContext(context: CoroutineContext): CoroutineContext {
   // Passing true treats this as a new coroutine, so the scope's unmatched ReplyEntry elements are
   // copied.
   val combined: CoroutineContext = mergeContexts(this.coroutineContext, context, true)
   val defaultDispatcher: DefaultDispatcher = IncidentDetailsRouteRecomposer.defaultDispatcher
   // For example, a context holding only a Job gets the default dispatcher added. A context that
   // already has any interceptor, or that is the default dispatcher itself, is returned unchanged.
   return if (combined !== defaultDispatcher && combined.get(ContinuationInterceptor.Key) == null)
      combined.plus(defaultDispatcher)
      else
      combined
}

public fun undispatchedCaller(
    continuation: Continuation<*>,
    context: CoroutineContext,
    updatedElement: Any?
): CreateTagUiState<*>? {
   var caller: CreateTagUiState<*>? = null
   // The search runs only for stack-frame continuations whose context has a BackHandlerEffect
   // entry; in every other case the result is null.
   if (continuation is CoroutineStackFrame && context.get(BackHandlerEffect.Key) != null) {
      var frame: CoroutineStackFrame = continuation

      // Walk up the caller frames until a suspend boundary or an undispatched caller is found
      while (frame !is SuspendBoundary) {
         // A frame with no caller ends the walk without a match.
         frame = frame.callerFrame ?: break

         if (frame is CreateTagUiState<*>) {
            caller = frame
            break
         }
      }

      // Only a found caller records the context and updatedElement; when there is no match,
      // nothing is updated and null is returned.
      caller?.updateThreadContext(context, updatedElement)

      return caller
   }
   return caller
}
