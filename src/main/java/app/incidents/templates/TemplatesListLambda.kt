/*
 * Dispatches on a kind flag to one of three jobs: fill the templates lazy list, store and forward
 * a text value, or bind an open-tasks view from home feed state. The callback and payload are
 * untyped and cast per kind, so a mismatched pair throws ClassCastException. In the list kind, the
 * one callback serves both as the template select handler and as the footer's add handler.
 */
package app.incidents.templates

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.feed3.HomeFeedViewState
import app.incident.replies.ReplyMessageDomainModel
import net.cylerel.app.home.feed.OpenTasksItem

class TemplatesListLambda(
    private val kind: Int,
    private val callback: Any,
    private val payload: Any,
) : (Any?) -> Unit {

    /**
     * Text-value form: it always uses kind 1 and types the callback and state, so callers cannot
     * mismatch them.
     */
    constructor(callback: Function1<String, Unit>, payload: MutableState<String>)
            : this(1, callback, payload)

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val lazyFactory = input as LazyListScope


                val templatesViewState = payload as TemplatesViewState


                val size = templatesViewState.templates.size
                val templates = templatesViewState.templates

                // Worked cases: three templates give one hint header plus three rows. One template
                // gives the single-template header, its row and, once loaded, the add footer. Zero
                // loaded templates give only the empty placeholder, and zero templates before
                // loading give an empty list.
                if (size > 1) {
                    lazyFactory.item(content = TemplatesComposableSingletons.listHeaderContent)
                } else if (templates.size == 1) {
                    lazyFactory.item(content = TemplatesComposableSingletons.singleTemplateContent)
                }

                val itemCount1 = templates.size

                val templateItemContent = TemplateItemContentLambda(

                    templates,
                    templatesViewState,
                    callback as Function1<ReplyMessageDomainModel, Unit>
                )

                // Rows have no key, so the lazy list identifies them by position, and the content
                // type lambda maps every row to null.
                lazyFactory.items(count = itemCount1,
                    key = null, contentType = IndexedItemLambda(0, ItemKeyLambda, templates),
                    itemContent = { itemIndex -> templateItemContent(itemIndex) })

                // singleTemplate also requires loading to be finished, so a single template that
                // is not yet loaded shows its header and row but no footer.
                if (templatesViewState.singleTemplate) {

                    val footer = AddTemplateFooterLambda(

                        callback as Function1<ReplyMessageDomainModel, Unit>,
                        templatesViewState
                    )
                    lazyFactory
                        .item { footer() }

                }
                // The empty placeholder shows only once loading has finished with no templates.
                if (templatesViewState.templatesLoaded && templates.isEmpty()) {
                    lazyFactory.item(content = TemplatesComposableSingletons.emptyListContent)


                }


            }

            1 -> {
                // The state is written before the callback runs, so a callback that reads the
                // state sees the new value.
                val value = input as String
                (payload as MutableState<String>).value = value
                (callback as Function1<String, Unit>)
                    .invoke(value)

            }

            else -> {

                // Every kind other than 0 and 1 lands here; the two open-task counts and the
                // callback are handed to the view's bind.
                val state = payload as HomeFeedViewState
                (input as OpenTasksItem)
                    .bind(
                        state.numOpenTasks,
                        state.numOpenTasksReachKpi,
                        callback as () -> Unit
                    )

            }

        }
    }
}
