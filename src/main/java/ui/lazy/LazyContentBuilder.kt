/*
 * One lambda class serves four callbacks, chosen by kind, and casts owner and callback to what
 * that kind needs. Kind 0 releases a CommentsFilter, and kind 1 runs a cleanup function and
 * disposes a handle. Kind 2 fills an AccountComposables list with form pages. Any other kind fills
 * it with incident items, a loading row or an empty row.
 */
package ui.lazy

import app.compose.internal.ComposableLambda
import app.content.firestore.readId
import app.feature.comments.EditGroupState
import app.form.state.PageStatusDomainModel
import app.forms.formpages.ComposableLambdas
import app.forms.formpages.FormPagesViewState
import app.forms.formpages.ListItemAccessor
import app.forms.formpages.ListItemContent
import app.forms.formpages.NullLambda
import app.prirenex.ListItemMapper
import formstatus.FormStatus
import ixdaro.old.EditCommentState
import melnozo.ItemBinder
import incidents.IncidentEventUseCase
import incidents.IncidentItemContent
import incidents.IncidentLambdas
import incidents.IncidentTypeLambda
import input.DisposableHandle
import keyboard.CreateTagViewModel
import layout.AccountComposables

class LazyContentBuilder(
    private val kind: Int,
    private val owner: Any,
    private val callback: Any,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any {
        return when (kind) {
            0 -> {
                // The throwable is only type-checked, and the release runs with the callback's
                // data source contract as receiver.
                v as Throwable
                (this.callback as CommentsFilter.ContentDataSourceContract).run {
                    (this@LazyContentBuilder.owner as CommentsFilter).release(null)
                }
                Unit
            }
            1 -> {
                // The owner function is called first, then the callback handle is disposed if
                // present.
                val v = v as CreateTagViewModel
                (owner as Function0<*>).invoke()
                (this.callback as DisposableHandle?)?.dispose()
                Unit
            }
            2 -> {
                val scope = v as AccountComposables
                owner as FormPagesViewState

                val sensorInfo = owner.sensorInfo
                // A null sensor or a null id both give 0.
                val sensorId = sensorInfo?.readId() ?: 0L
                val localData = owner.pages
                when {
                    // The branches are exclusive, so a complete form never adds the sensor row
                    // even when the id is not positive.
                    owner.isComplete -> {
                        val completed = mutableListOf<PageStatusDomainModel>()
                        for (element in localData) {
                            if (element.status is FormStatus.Completed) completed.add(element)
                        }
                        // The summary row appears only for partial completion. With 4 pages, 1 to
                        // 3 completed qualify but 0 or 4 do not, and formPagesState must be
                        // non-null with the flag false.
                        if (completed.size in 1..<localData.size && owner.formPagesState?.isWelleToCompleted == false) {
                            scope.addItem(ComposableLambdas.itemLambda)
                        }
                    }

                    // A sensor that is present but has an id of 0 or less adds an edit row.
                    sensorInfo != null && sensorId <= 0L -> {
                        scope.addItem(
                            ComposableLambda(
                                1920682085,
                                true,
                                EditCommentState(sensorInfo, 1)
                            )
                        )
                    }
                }

                // Each page adds one row after any header row, and the accessor and content both
                // index the same pages list.
                scope.addItems(localData.size, null, ListItemAccessor(NullLambda.instance,  localData,0,),
                    ComposableLambda(
                        -632812321,
                        true,
                        ListItemContent(
                            localData,
                            callback as Function2<*, *, *>,
                            owner
                        )
                    )
                )
                Unit
            }
            else -> {
                val scope = v as AccountComposables
                owner as IncidentEventUseCase
                // While loading, only the loading row is added and items are never read.
                if (owner.isLoading) {
                    scope.addItem(IncidentLambdas.loadingItem)
                } else {
                    val contentItems = owner.items
                    scope.addItems(
                        contentItems.size,
                        ListItemMapper(2,
                            ItemBinder(5),

                            contentItems
                        ),
                        EditGroupState(
                            IncidentTypeLambda.instance,
                            contentItems,
                            2,
                        ),
                        ComposableLambda(
                            -632812321,
                            true,
                            IncidentItemContent(
                                contentItems,
                                callback as Function1<*, *>
                            )
                        )
                    )
                    // With no items, addItems adds nothing, so this empty row is the only one
                    // shown.
                    if (contentItems.isEmpty()) {
                        scope.addItem(IncidentLambdas.emptyItem)
                    }
                }
                Unit
            }
        }
    }

}
