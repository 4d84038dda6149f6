/*
 * Builds a form page's list content by calling scope.d for single blocks and scope.f for each
 * section's elements, in a fixed order. The order is: an IncidentSheetRecomposer block when the
 * form is unsubmitted and forms remain, a TaskDetailsScaffold block, the shared empty item, and a
 * TaskDetailViewModel block. After those come, per visible section, a CreatePostState block and
 * its elements, then a closing ComposeItemContent block. formState decides which blocks appear;
 * the other constructor values are only handed to the block builders.
 */
package app.contentlist

import app.di3.FirestoreAndSensorDefinitions
import app.form.ComposeState
import app.form.FormPageStateDomainModel
import app.form.FormSectionState
import app.formchecks.FormChecks
import app.formsummary.FormsSummary
import app.sections.SectionItemLambda
import net.cylerel.app.core.Theme
import v0.d
import v0.f

class LazyColumnContent(
    private val formState: FormState,
    private val detail: FormPageStateDomainModel,
    private val itemContent: Function1<ComposeState, Unit>,
    private val header: Function2<String, String, Unit>,
    private val options: FormScope,
    private val footer: Function1<ComposeState?, Unit>,
    private val theme: Theme,
    private val onRetry: Function0<Unit>,
) : Function1<v0.F_2, Unit> {
    /**
     * formState is reread on every invoke, so the blocks follow its values at call time.
     */
    override fun invoke(scope: v0.F_2) {
        if (!formState.isSubmitted) {
            val cVar: FormsSummary? = formState.formsSummary
            // A null formsSummary skips this block just as a summary with no remaining forms does.
            if (cVar != null && FormChecks.hasRemainingForms(cVar)) {
                scope.d(
                    V0.b_2(
                        -1102475467,
                        true,
                        IncidentSheetRecomposer(formState),
                    ),
                )
            }
        }
        if (formState.showTaskHeader) {
            scope.d(
                V0.b_2(
                    1460730028,
                    true,
                    TaskDetailsScaffold(detail),
                ),
            )
        }
        // Passed on every call, whatever the form state.
        scope.d(ComposableLambdas.emptyItemComposable)
        // Needs both flags; a submitted form without submission details gets no
        // TaskDetailViewModel block.
        if (formState.isSubmitted && formState.hasSubmissionDetails) {
            scope.d(
                V0.b_2(
                    -403486803,
                    true,
                    TaskDetailViewModel(detail, formState),
                ),
            )
        }
        // A null formPage or null sections list skips all sections, but the closing
        // ComposeItemContent block still follows.
        val page: FormPageStateDomainModel? = formState.formPage
        if (page != null) {
            val sections: List<FormSectionState>? = page.sections
            if (sections != null) {
                val sectionSequence: Iterator<FormSectionState> = sections.iterator()
                while (sectionSequence.hasNext()) {
                    val section: FormSectionState = sectionSequence.next()
                    // Hidden sections contribute nothing, not even their CreatePostState block.
                    if (section.isVisible) {
                        scope.d(
                            V0.b_2(
                                1637083672,
                                true,
                                CreatePostState(section, formState, itemContent),
                            ),
                        )
                        if (!section.sectionEmpty) {
                            val states: List<ComposeState> = section.elements
                            // Index of the last element; for example, 3 elements give 2. An empty
                            // elements list gives -1.
                            val statesSize: Int = states.size - 1
                            val keyLambda = SectionItemLambda(5)
                            // The count and all three per-element helpers are built over the same
                            // states list, and a fresh keyLambda is made for each section.
                            scope.f(
                                states.size,
                                FirestoreAndSensorDefinitions(
                                    1,
                                    keyLambda,
                                    states,
                                ),
                                PopupLayoutBinder(states, 0),
                                V0.b_2(
                                    -1091073711,
                                    true,
                                    WidgetRenderer(states, formState, header, options, footer, theme, statesSize),
                                ),
                            )
                        }
                    }
                }
            }
        }
        // Always the last block, after every section.
        scope.d(
            V0.b_2(
                -951629551,
                true,
                ComposeItemContent(formState, onRetry),
            ),
        )
    }
}
