package app.form

/**
 * One section of a form page with its widgets. A section whose conditionals are not met is not
 * visible; the code names the widget list composeStates, elements, widgets, comments and
 * components.
 */
data class FormSectionState(
    val id: Long,
    val uuid: String,
    val title: String?,
    val collapsible: Boolean,
    val composeStates: List<ComposeState>,
    val conditionals: List<FormConditionalDomainModel> = emptyList(),
    val isVisible: Boolean = true,
    val isCollapsed: Boolean = false,
) {
    val elements: List<ComposeState> get() = composeStates
    val widgets: List<ComposeState> get() = composeStates
    val comments: List<ComposeState> get() = composeStates
    val components: List<ComposeState> get() = composeStates
    val isEnabled: Boolean get() = isVisible
    val sectionEmpty: Boolean get() = composeStates.isEmpty() || isCollapsed
}

// The widget list goes by three names in the callers; each copy takes one of them (the second
// parameter only keeps the three signatures apart).
fun FormSectionState.copy(widgets: List<ComposeState>): FormSectionState = copy(composeStates = widgets)

fun FormSectionState.copy(comments: List<ComposeState>, @Suppress("UNUSED_PARAMETER") byComments: Unit = Unit): FormSectionState =
    copy(composeStates = comments)

fun FormSectionState.copy(components: List<ComposeState>, @Suppress("UNUSED_PARAMETER") byComponents: Boolean = true): FormSectionState =
    copy(composeStates = components)
